/*
 * Backend stand-in: a small working replacement of the driving school's backend, which can't be had
 * here. It serves under /api/v1/ the routes that the app's jobs call, with state held in memory and
 * seeded from stubs/seed.json; every answer is computed from that state and the request. Media
 * URLs point at it, and it serves plain placeholder images for them.
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=ru.elvodor.stub.BackendStubKt -Dexec.arguments=8080
 */
package ru.elvodor.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private val MOSCOW = ZoneOffset.ofHours(3)

class HttpError(val code: Int, message: String) : Exception(message)

class Account(
    val id: Int,
    val studentId: Int,
    val email: String,
    var password: String,
    val fullName: String,
    val phone: String,
    val groupId: Int? = null,
    val transmission: Int = 0,
    var avatarUrl: String? = null,
)

class Answer(val id: Int, val content: String, val correct: Boolean)

class Question(
    val id: Int, val order: Int, val content: String, val explanation: String,
    val image: String?, val video: String?, val answers: List<Answer>, val testId: Int,
)

class Card(val id: Int, val title: String, val order: Int, val type: Int, val content: String?, val image: String?, val video: String?)

class Topic(val id: Int, val title: String, val order: Int, val cards: List<Card>, val questions: List<Question>)

class Slot(val id: Int, val carId: Int, val date: Instant, var status: Int, var studentId: Int?, val rate: Int?)

class Car(
    val id: Int, val userId: Int, val teacherId: Int, val fullName: String, val email: String, val phone: String,
    val carName: String, val transmission: Int, val coordinates: String, val meetAt: String, val rating: Double,
)

class AttestationConfig(
    val id: Int, val type: Int, val name: String, val questions: Int, val maxMistakes: Int,
    val extraPerMistake: Int, val durationMinutes: Long, val pool: List<Int>,
)

class AttestationRun(
    val config: AttestationConfig, val gaiTicketId: Int?, val questions: MutableList<Pair<Int, Boolean>>,
    val start: Instant, var end: Instant,
) {
    val answers = mutableMapOf<Int, Int>()
    var mistakes = 0
    var finished = false
    var passed = false
}

class GaiResult(var lastResult: Boolean, var percent: Double)

class BackendStub(private val seedText: String = readSeed()) {
    private val lock = Any()
    private var server: HttpServer? = null
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    val accounts = mutableListOf<Account>()
    val groups = mutableListOf<JsonObject>()
    val news = mutableListOf<JsonObject>()
    val topics = mutableListOf<Topic>()
    val cars = mutableListOf<Car>()
    val slots = mutableListOf<Slot>()
    private val attestations = mutableListOf<AttestationConfig>()
    private val gaiTickets = mutableMapOf<Int, Pair<Int, List<Int>>>()
    val gaiResults = mutableMapOf<Pair<Int, Int>, GaiResult>()
    val mistakes = mutableMapOf<Int, MutableSet<Int>>()
    val runs = mutableMapOf<Pair<Int, Int>, AttestationRun>()
    val passwordRecoveries = mutableListOf<String>()
    val uploads = mutableMapOf<String, ByteArray>()
    val servedMedia = mutableListOf<String>()
    private val accessTokens = mutableMapOf<String, Pair<Int, Instant>>()
    private val refreshTokens = mutableMapOf<String, Pair<Int, Instant>>()
    var accessLifetime: Duration = Duration.ofHours(12)
    private var nextId = 100_000

    init {
        reset()
    }

    /** Drops all state and seeds it again from the data file. */
    fun reset() = synchronized(lock) {
        listOf(accounts, groups, news, topics, cars, slots, attestations, passwordRecoveries, servedMedia).forEach { it.clear() }
        listOf(gaiTickets, gaiResults, mistakes, runs, uploads, accessTokens, refreshTokens).forEach { it.clear() }
        accessLifetime = Duration.ofHours(12)
        seed(Json.parseToJsonElement(seedText).jsonObject)
    }

    private fun seed(seed: JsonObject) {
        seed.array("users").forEach {
            accounts += Account(it.int("id"), it.int("studentId"), it.str("email"), it.str("password"), it.str("fullName"), it.str("phone"))
        }
        seed.array("groups").forEach { groups += it }
        seed.array("news").forEach {
            val date = Instant.now().minus(it.int("daysAgo").toLong(), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
            addNews(it.int("id"), it.str("title"), it.str("body"), date)
        }
        seed.array("topics").forEach { topic ->
            val questions = topic.array("questions").map { q ->
                Question(
                    q.int("id"), q.int("order"), q.str("content"), q.str("explanation"), q.strOrNull("image"), q.strOrNull("video"),
                    q.array("answers").map { a -> Answer(a.int("id"), a.str("content"), a["correct"]?.jsonPrimitive?.boolean == true) },
                    testId = topic.int("id"),
                )
            }
            val cards = topic.array("cards").map { c ->
                Card(c.int("id"), c.str("title"), c.int("order"), c.int("type"), c.strOrNull("content"), c.strOrNull("image"), c.strOrNull("video"))
            }
            topics += Topic(topic.int("id"), topic.str("title"), topic.int("order"), cards, questions)
        }
        seed.array("attestations").forEach {
            attestations += AttestationConfig(
                it.int("id"), it.int("type"), it.str("name"), it.int("questions"), it.int("maxMistakes"),
                it.int("extraPerMistake"), it.int("durationMinutes").toLong(), it.ints("pool"),
            )
        }
        seed.array("gaiTickets").forEach { gaiTickets[it.int("id")] = it.int("order") to it.ints("questions") }
        seed.array("gaiResults").forEach {
            gaiResults[it.int("userId") to it.int("ticketId")] = GaiResult(it["lastResult"]!!.jsonPrimitive.boolean, it["percent"]!!.jsonPrimitive.double)
        }
        seed.array("cars").forEach {
            cars += Car(
                it.int("id"), it.int("userId"), it.int("teacherId"), it.str("fullName"), it.str("email"), it.str("phone"),
                it.str("carName"), it.int("transmission"), it.str("coordinates"), it.str("meetAt"), it["rating"]!!.jsonPrimitive.double,
            )
        }
        val slotSeed = seed["slots"]!!.jsonObject
        val today = LocalDate.now(MOSCOW)
        fun at(day: Int, hour: Int) = today.plusDays(day.toLong()).atTime(hour, 0).toInstant(MOSCOW)
        cars.forEach { car ->
            slotSeed.ints("days").forEach { day ->
                slotSeed.ints("hours").forEach { hour ->
                    slots += Slot(newId(), car.id, at(day, hour), 0, null, null)
                }
            }
        }
        slotSeed.array("bookings").forEach { b ->
            val date = at(b.int("day"), b.int("hour"))
            val slot = slots.find { it.carId == b.int("carId") && it.date == date }
                ?: Slot(newId(), b.int("carId"), date, 0, null, b["rate"]?.jsonPrimitive?.intOrNull).also { slots += it }
            slot.status = b.int("status")
            slot.studentId = b.int("studentId")
        }
    }

    fun newId(): Int = nextId++

    fun addNews(id: Int, title: String, body: String, date: Instant) = synchronized(lock) {
        news += buildJsonObject {
            put("id", id); put("title", title); put("body", body); put("date", date.toString())
        }
    }

    /** Issues a token pair for the account, as a login does. */
    fun issueTokens(account: Account): JsonObject = synchronized(lock) {
        val token = "acc-" + UUID.randomUUID()
        val refreshToken = "ref-" + UUID.randomUUID()
        accessTokens[token] = account.id to Instant.now().plus(accessLifetime)
        refreshTokens[refreshToken] = account.id to Instant.now().plus(Duration.ofDays(30))
        buildJsonObject {
            put("expiresIn", accessLifetime.seconds.toInt())
            put("refreshExpiresIn", Duration.ofDays(30).seconds.toInt())
            put("token", token)
            put("refreshToken", refreshToken)
        }
    }

    fun start(port: Int = 0): BackendStub {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        try {
            if (path.startsWith("/media/")) {
                synchronized(lock) { servedMedia += path }
                val bytes = uploads[path] ?: placeholderPng(path)
                respond(exchange, 200, bytes, "image/png")
                return
            }
            if (!path.startsWith("/api/v1/")) throw HttpError(404, "not-found")
            val route = path.removePrefix("/api/v1/").trimEnd('/')
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val result = synchronized(lock) { route(exchange.requestMethod, route, body, contentType, token) }
            respond(exchange, 200, result.toString().toByteArray(), "application/json")
        } catch (error: HttpError) {
            val errorBody = """{"meta":{"error":{"httpCode":${error.code},"message":"${error.message}"}}}"""
            respond(exchange, error.code, errorBody.toByteArray(), "application/json")
        } catch (error: Exception) {
            val errorBody = """{"meta":{"error":{"httpCode":400,"message":"bad-request"}}}"""
            respond(exchange, 400, errorBody.toByteArray(), "application/json")
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, route: String, raw: ByteArray, contentType: String, token: String?): JsonElement {
        val parts = route.split("/")
        fun body() = Json.parseToJsonElement(raw.decodeToString()).jsonObject
        fun user() = authorize(token)
        return when {
            method == "POST" && route == "auth/login" -> login(body())
            method == "POST" && route == "auth/refresh" -> refresh(Json.parseToJsonElement(raw.decodeToString()).jsonPrimitive.content)
            method == "POST" && route == "auth/registration" -> register(body())
            method == "POST" && route == "auth/get-new-password" -> recoverPassword(body())
            method == "GET" && route == "auth/profile" -> result(profile(user()))
            method == "GET" && route == "groups/open" -> result(JsonArray(groups.filter { it["isOpen"]!!.jsonPrimitive.boolean }.map(::group)))
            method == "GET" && route == "news" -> { user(); result(JsonArray(news)) }
            method == "GET" && route == "themes" -> { user(); result(JsonArray(topics.map { topic(it, withCards = false) })) }
            method == "GET" && parts[0] == "themes" -> { user(); result(topic(findTopic(parts[1].toInt()), withCards = true)) }
            method == "GET" && parts[0] == "tests" -> { user(); test(findTopic(parts[1].toInt())) }
            method == "PUT" && route == "tests/answer" -> putTestAnswer(user(), body())
            method == "GET" && parts[0] == "user" && parts[2] == "test-mistakes" -> testMistakes(user(), parts[1].toInt())
            method == "POST" && parts[0] == "user" && parts[2] == "avatar" -> uploadAvatar(user(), parts[1].toInt(), raw, contentType)
            method == "GET" && route == "gai-tests/my-result" -> gaiTestResults(user())
            method == "GET" && parts[0] == "attestation" && parts.getOrNull(2) == "resume" -> resume(user(), parts[1].toInt())
            method == "POST" && parts[0] == "attestation" && parts.getOrNull(2) == "run" -> run(user(), parts[1].toInt(), body())
            method == "PUT" && parts[0] == "attestation" && parts.getOrNull(2) == "answer" -> answer(user(), parts[1].toInt(), body())
            method == "POST" && route == "attestation/reset" -> reset(user(), body().int("id"))
            method == "POST" && route == "car/search-all" -> { user(); result(JsonArray(cars.filter { it.transmission == body().int("transmission") }.map(::teacherCar))) }
            method == "GET" && parts[0] == "car" -> { user(); result(teacherCar(cars.find { it.id == parts[1].toInt() } ?: throw HttpError(404, "car.not-found"))) }
            method == "POST" && route == "driving-entry/search" -> searchEntries(user(), body())
            method == "POST" && route == "driving-entry/search-by-month" -> searchByMonth(user(), body())
            method == "POST" && parts[0] == "driving-entry" && parts.getOrNull(2) == "signup" -> signUp(user(), parts[1].toInt(), body())
            method == "PATCH" && parts[0] == "driving-entry" -> patchEntry(user(), parts[1].toInt(), body())
            method == "GET" && parts[0] == "student" && parts.getOrNull(2) == "driving" -> studentDriving(user(), parts[1].toInt())
            else -> throw HttpError(404, "not-found")
        }
    }

    private fun result(value: JsonElement) = buildJsonObject { put("result", value) }

    private fun authorize(token: String?): Account {
        val (userId, expiry) = accessTokens[token] ?: throw HttpError(401, "auth.unauthorized")
        if (expiry < Instant.now()) throw HttpError(401, "auth.token-expired")
        return accounts.first { it.id == userId }
    }

    // Authentication

    private fun login(body: JsonObject): JsonElement {
        val account = accounts.find { it.email.equals(body.str("email"), ignoreCase = true) }
        if (account == null || account.password != body.str("password")) throw HttpError(401, "auth.invalid-credentials")
        return result(issueTokens(account))
    }

    private fun refresh(refreshToken: String): JsonElement {
        val (userId, expiry) = refreshTokens.remove(refreshToken) ?: throw HttpError(401, "auth.invalid-refresh-token")
        if (expiry < Instant.now()) throw HttpError(401, "auth.refresh-token-expired")
        return result(issueTokens(accounts.first { it.id == userId }))
    }

    private fun register(body: JsonObject): JsonElement {
        val email = body.str("email")
        if (accounts.any { it.email.equals(email, ignoreCase = true) }) throw HttpError(409, "auth.email-taken")
        val groupId = body.int("groupId")
        if (groups.none { it.int("id") == groupId && it["isOpen"]!!.jsonPrimitive.boolean }) throw HttpError(422, "group.not-open")
        val fullName = listOf(body.str("surname"), body.str("name"), body.strOrNull("patronymic").orEmpty()).filter { it.isNotBlank() }.joinToString(" ")
        val account = Account(
            newId(), newId(), email, UUID.randomUUID().toString(), fullName, body.str("phoneNumber"),
            groupId, body["transmission"]?.jsonPrimitive?.intOrNull ?: 0,
        )
        accounts += account
        return result(user(account))
    }

    private fun recoverPassword(body: JsonObject): JsonElement {
        val email = body.str("email")
        if (accounts.none { it.email.equals(email, ignoreCase = true) }) throw HttpError(404, "auth.user-not-found")
        passwordRecoveries += email
        return result(JsonPrimitive(true))
    }

    private fun user(account: Account) = buildJsonObject {
        put("id", account.id)
        put("email", account.email)
        put("fullName", account.fullName)
        put("isEmailConfirmed", true)
        put("hasAccess", true)
        put("tgBotSubscription", false)
        put("roleId", 2)
        put("createdAt", "2024-01-05T10:00:00Z")
        put("updatedAt", "2024-01-05T10:00:00Z")
        putJsonObject("userDetails") { put("id", account.id); put("phoneMobile", account.phone) }
        account.avatarUrl?.let { put("avatar", buildJsonObject { put("original", variant(it)) }) }
        putJsonObject("studentDetails") {
            put("id", account.studentId)
            put("transmission", account.transmission)
            listOf("requiredPaySum", "debt", "balance").forEach { put(it, 0) }
            listOf("hasDrivingAccess").forEach { put(it, true) }
            listOf("hasEnterPass", "innerTheory", "innerSquare", "innerCity", "gaiTheory", "gaiCity", "needCall", "requestToDelete", "isNewPaySystemOn")
                .forEach { put(it, false) }
        }
    }

    private fun profile(account: Account) = user(account)

    private fun group(group: JsonObject) = buildJsonObject {
        put("id", group.int("id")); put("name", group.str("name")); put("isOpen", true); put("isWorking", true)
    }

    // Media

    private fun mediaUrl(name: String) = "${baseUrl}media/$name"

    private fun variant(url: String) = buildJsonObject {
        put("id", url.hashCode()); put("url", url); put("internalPath", url.substringAfter("/media/")); put("fileName", url.substringAfterLast("/")); put("isTmp", false)
    }

    private fun mediaFile(name: String, type: Int) = buildJsonObject {
        put("id", name.hashCode()); put("type", type); putJsonArray("variants") { add(variant(mediaUrl(name))) }
    }

    private fun uploadAvatar(account: Account, userId: Int, raw: ByteArray, contentType: String): JsonElement {
        if (userId != account.id) throw HttpError(403, "user.forbidden")
        val file = multipartFile(raw, contentType.substringAfter("boundary=", "").trim('"'))
        val path = "/media/avatars/${account.id}-${newId()}.png"
        uploads[path] = file
        account.avatarUrl = baseUrl.trimEnd('/') + path
        return result(buildJsonObject { put("original", variant(account.avatarUrl!!)) })
    }

    private fun multipartFile(raw: ByteArray, boundary: String): ByteArray {
        val text = String(raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("name=\"file\"")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        if (boundary.isEmpty() || start < 4 || end < 0) throw HttpError(400, "upload.no-file")
        return text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
    }

    // Topics and tests

    private fun findTopic(id: Int) = topics.find { it.id == id } ?: throw HttpError(404, "theme.not-found")

    private fun findQuestion(id: Int) = topics.flatMap { it.questions }.find { it.id == id } ?: throw HttpError(404, "question.not-found")

    private fun topic(topic: Topic, withCards: Boolean) = buildJsonObject {
        put("id", topic.id); put("title", topic.title); put("order", topic.order)
        if (withCards) putJsonArray("themeCards") {
            topic.cards.forEach { card ->
                add(buildJsonObject {
                    put("id", card.id); put("title", card.title); put("order", card.order); put("type", card.type)
                    card.content?.let { put("content", it) }
                    card.image?.let { put("attachment", mediaFile(it, 0)) }
                    card.video?.let { put("attachment", mediaFile(it, 2)) }
                })
            }
        }
    }

    private fun question(question: Question, revealCorrect: Boolean = false) = buildJsonObject {
        put("id", question.id); put("content", question.content); put("order", question.order); put("testId", question.testId)
        putJsonArray("answers") {
            question.answers.forEach { answer ->
                add(buildJsonObject {
                    put("id", answer.id); put("content", answer.content)
                    if (revealCorrect) put("isCorrect", answer.correct)
                })
            }
        }
        question.image?.let { put("attachment", mediaFile(it, 0)) }
        question.video?.let { put("mediaExplanation", mediaFile(it, 2)) }
    }

    private fun test(topic: Topic) = result(buildJsonObject {
        put("id", topic.id)
        put("questions", JsonArray(topic.questions.map { question(it) }))
        put("theme", topic(topic, withCards = false))
    })

    private fun putTestAnswer(account: Account, body: JsonObject): JsonElement {
        val question = findQuestion(body.int("questionId"))
        if (question.testId != body.int("testId")) throw HttpError(422, "test.question-not-in-test")
        val correct = question.answers.first { it.correct }
        val isCorrect = correct.id == body.int("answerId")
        val userMistakes = mistakes.getOrPut(account.id) { linkedSetOf() }
        if (isCorrect) userMistakes -= question.id else userMistakes += question.id
        return result(buildJsonObject {
            put("correctAnswerId", correct.id); put("explanation", question.explanation); put("isCorrect", isCorrect)
        })
    }

    private fun testMistakes(account: Account, userId: Int): JsonElement {
        if (userId != account.id) throw HttpError(403, "user.forbidden")
        return result(JsonArray(mistakes[account.id].orEmpty().map { question(findQuestion(it)) }))
    }

    // Attestations and GAI tickets

    private fun findAttestation(id: Int) = attestations.find { it.id == id } ?: throw HttpError(404, "attestation.not-found")

    private fun attestationQuestions(run: AttestationRun, reveal: Boolean) = JsonArray(run.questions.map { (id, isExtra) ->
        val question = findQuestion(id)
        val given = run.answers[id]
        buildJsonObject {
            put("id", id); put("isExtra", isExtra)
            put("question", question(question, revealCorrect = reveal && given != null))
            given?.let { answerId -> put("givenAnswer", buildJsonObject { put("id", answerId); put("content", question.answers.first { it.id == answerId }.content) }) }
        }
    })

    private fun run(account: Account, id: Int, body: JsonObject): JsonElement {
        val config = findAttestation(id)
        val ticketId = body["gaiTestId"]?.jsonPrimitive?.intOrNull
        val questionIds = if (config.type == 2) {
            gaiTickets[ticketId ?: throw HttpError(422, "attestation.gai-test-required")]?.second ?: throw HttpError(404, "gai-test.not-found")
        } else {
            config.pool.shuffled().take(config.questions)
        }
        val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val run = AttestationRun(config, ticketId, questionIds.map { it to false }.toMutableList(), start, start.plus(Duration.ofMinutes(config.durationMinutes)))
        runs[account.id to id] = run
        return buildJsonObject {
            put("result", attestationQuestions(run, reveal = false))
            putJsonObject("meta") { put("endTime", run.end.toString()); put("startTime", run.start.toString()) }
        }
    }

    private fun resume(account: Account, id: Int): JsonElement {
        findAttestation(id)
        val run = runs[account.id to id] ?: throw HttpError(422, "attestation.must-run-first")
        if (!run.finished && run.end < Instant.now()) run.finished = true
        return buildJsonObject {
            put("result", attestationQuestions(run, reveal = true))
            putJsonObject("meta") {
                put("endTime", run.end.toString()); put("isFinished", run.finished); put("isPassed", run.passed); put("startTime", run.start.toString())
            }
        }
    }

    private fun answer(account: Account, id: Int, body: JsonObject): JsonElement {
        val run = runs[account.id to id]?.takeUnless { it.finished } ?: throw HttpError(422, "attestation.must-run-first")
        val answerId = body.int("answerId")
        val question = run.questions.map { findQuestion(it.first) }.find { q -> q.answers.any { it.id == answerId } }
            ?: throw HttpError(422, "attestation.answer-not-in-attestation")
        if (question.id in run.answers) throw HttpError(422, "attestation.already-answered")
        run.answers[question.id] = answerId
        val correct = question.answers.first { it.correct }
        val extra = mutableListOf<Question>()
        if (correct.id != answerId) {
            run.mistakes++
            val unused = run.config.pool.filter { poolId -> run.questions.none { it.first == poolId } }
            unused.shuffled().take(run.config.extraPerMistake).forEach { extra += findQuestion(it); run.questions += it to true }
            if (extra.isNotEmpty()) run.end = run.end.plus(Duration.ofMinutes(5))
        }
        if (run.mistakes > run.config.maxMistakes || run.answers.size == run.questions.size) {
            run.finished = true
            run.passed = run.mistakes <= run.config.maxMistakes && run.answers.size == run.questions.size
            run.gaiTicketId?.let { ticket ->
                val right = run.answers.count { (qid, aid) -> findQuestion(qid).answers.first { it.correct }.id == aid }
                gaiResults[account.id to ticket] = GaiResult(run.passed, right.toDouble() / run.questions.size)
            }
        }
        return buildJsonObject {
            putJsonObject("result") {
                put("correctAnswer", correct.id); put("explanation", question.explanation)
                put("extraQuestions", JsonArray(extra.map { question(it) }))
            }
            putJsonObject("meta") { put("isFinished", run.finished); put("isPassed", run.passed) }
        }
    }

    private fun reset(account: Account, id: Int): JsonElement {
        findAttestation(id)
        return result(JsonPrimitive(runs.remove(account.id to id) != null))
    }

    private fun gaiTestResults(account: Account) = result(JsonArray(gaiTickets.entries.sortedBy { it.value.first }.map { (id, ticket) ->
        buildJsonObject {
            put("id", id); put("order", ticket.first)
            gaiResults[account.id to id]?.let { put("lastResult", it.lastResult); put("lastResultSuccessPercent", it.percent) }
        }
    }))

    // Driving

    private fun teacherCar(car: Car) = buildJsonObject {
        put("id", car.id); put("userId", car.userId); put("teacherId", car.teacherId)
        put("email", car.email); put("phone", car.phone); put("carName", car.carName); put("fullName", car.fullName)
        put("carPhoto", buildJsonObject { put("original", variant(mediaUrl("car-${car.id}.png"))) })
        put("photo", buildJsonObject { put("original", variant(mediaUrl("instructor-${car.id}.png"))) })
        put("coordinates", car.coordinates); put("meetAt", car.meetAt); put("transmission", car.transmission)
        put("vacantSlots", slots.count { it.carId == car.id && it.status == 0 && it.date > Instant.now() })
        put("rating", car.rating)
    }

    private fun findCar(body: JsonObject): Car {
        val car = cars.find { it.id == body.int("carId") } ?: throw HttpError(404, "car.not-found")
        if (car.userId != body.int("teacherId")) throw HttpError(422, "car.teacher-mismatch")
        return car
    }

    private fun entry(slot: Slot, account: Account) = buildJsonObject {
        put("id", slot.id); put("drivingDate", slot.date.toString()); put("status", slot.status); put("isFree", slot.status == 0)
        if (slot.studentId == account.studentId) putJsonObject("student") { put("id", account.studentId) }
        slot.rate?.let { put("rate", it) }
    }

    private fun searchEntries(account: Account, body: JsonObject): JsonElement {
        val car = findCar(body)
        val from = Instant.parse(body.str("dateFrom"))
        val to = Instant.parse(body.str("dateTo"))
        val found = slots.filter { it.carId == car.id && it.date >= from && it.date < to }.sortedBy { it.date }
        return buildJsonObject {
            put("result", JsonArray(found.map { entry(it, account) }))
            putJsonObject("meta") { putJsonObject("pagination") { put("dateFrom", from.toString()); put("dateTo", to.toString()); put("total", found.size) } }
        }
    }

    private fun searchByMonth(account: Account, body: JsonObject): JsonElement {
        val car = findCar(body)
        // The app sends the local midnight of the month's first day; 14 hours on is that day in every zone.
        val month = Instant.parse(body.str("dateFrom")).plus(Duration.ofHours(14)).atOffset(ZoneOffset.UTC).toLocalDate()
        val inMonth = slots.filter { it.carId == car.id }.filter {
            val date = it.date.atOffset(MOSCOW).toLocalDate()
            date.year == month.year && date.month == month.month
        }
        val (own, others) = inMonth.partition { it.studentId == account.studentId }
        return buildJsonObject {
            put("currentUserStatuses", buildJsonArray {
                own.forEach { add(buildJsonObject { put("date", it.date.atOffset(MOSCOW).toLocalDate().toString()); put("status", it.status) }) }
            })
            put("otherStatuses", buildJsonArray {
                others.groupBy { it.date.atOffset(MOSCOW).toLocalDate() }.forEach { (date, daySlots) ->
                    add(buildJsonObject { put("date", date.toString()); put("isfree", daySlots.any { it.status == 0 }) })
                }
            })
        }
    }

    private fun signUp(account: Account, id: Int, body: JsonObject): JsonElement {
        val slot = slots.find { it.id == id } ?: throw HttpError(404, "driving-entry.not-found")
        if (body.int("studentId") != account.studentId) throw HttpError(403, "driving-entry.forbidden")
        if (slot.status != 0 || slot.date < Instant.now()) throw HttpError(409, "driving-entry.not-vacant")
        slot.status = 1
        slot.studentId = account.studentId
        return result(entry(slot, account))
    }

    private fun patchEntry(account: Account, id: Int, body: JsonObject): JsonElement {
        val slot = slots.find { it.id == id } ?: throw HttpError(404, "driving-entry.not-found")
        if (slot.studentId != account.studentId) throw HttpError(403, "driving-entry.forbidden")
        when (val status = body.int("status")) {
            0 -> { slot.status = 0; slot.studentId = null }
            4 -> slot.status = 4
            else -> throw HttpError(422, "driving-entry.status-not-allowed-$status")
        }
        return result(entry(slot, account))
    }

    private fun studentDriving(account: Account, studentId: Int): JsonElement {
        if (studentId != account.studentId) throw HttpError(403, "student.forbidden")
        val own = slots.filter { it.studentId == account.studentId }.sortedBy { it.date }
        fun items(list: List<Slot>) = JsonArray(list.groupBy { it.carId }.map { (carId, carSlots) ->
            val car = cars.first { it.id == carId }
            buildJsonObject {
                put("carId", carId); put("carName", car.carName); put("teacherId", car.teacherId); put("teacherName", car.fullName)
                put("teacherPhoto", buildJsonObject { put("original", variant(mediaUrl("instructor-${car.id}.png"))) })
                put("entries", JsonArray(carSlots.map { slot ->
                    buildJsonObject { put("date", slot.date.toString()); put("id", slot.id); slot.rate?.let { put("rate", it) }; put("status", slot.status) }
                }))
            }
        })
        val now = Instant.now()
        return result(buildJsonObject {
            put("old", items(own.filter { it.date < now }))
            put("current", items(own.filter { it.date >= now && it.status in 1..2 }))
        })
    }
}

private fun JsonObject.array(key: String): List<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty()
private fun JsonObject.ints(key: String): List<Int> = this[key]!!.jsonArray.map { it.jsonPrimitive.int }
private fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
private fun JsonObject.strOrNull(key: String) = this[key]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content

fun readSeed(): String = BackendStub::class.java.getResourceAsStream("/seed.json")?.use { it.readBytes().decodeToString() }
    ?: java.io.File("stubs/seed.json").readText()

/** A 32×32 PNG of one solid colour taken from the name, so each placeholder image shows and differs. */
fun placeholderPng(name: String): ByteArray {
    val crc = CRC32().apply { update(name.toByteArray()) }.value
    val rgb = byteArrayOf((crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
    val raw = ByteArrayOutputStream()
    repeat(32) { raw.write(0); repeat(32) { raw.write(rgb) } }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val compressed = ByteArray(8192).let { it.copyOf(deflater.deflate(it)) }
    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val length = data.size
        out.write(byteArrayOf((length shr 24).toByte(), (length shr 16).toByte(), (length shr 8).toByte(), length.toByte()))
        val typed = type.toByteArray() + data
        out.write(typed)
        val c = CRC32().apply { update(typed) }.value
        out.write(byteArrayOf((c shr 24).toByte(), (c shr 16).toByte(), (c shr 8).toByte(), c.toByte()))
    }
    chunk("IHDR", byteArrayOf(0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0))
    chunk("IDAT", compressed)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

fun main(args: Array<String>) {
    val stub = BackendStub().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Backend stand-in at ${stub.baseUrl}api/v1/")
}
