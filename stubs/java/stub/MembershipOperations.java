// Part of the API server stand-in (ApiServer): the operations of memberships, service packages, orders, payments, balance, debts, certificates and lockers.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

/**
 * Orders (state "orders"), payment sessions ("preparations") and payments ("payments") live in the
 * state beside the customers. A payment is done when the deposits it was given cover its amount;
 * what is left for a card stays unpaid (paymentStatus answers "fail") until a test calls
 * [markPaid]. Finishing a payment closes its orders: paid debts leave the customer's list, a
 * membership's payment status turns paid, a top-up raises the balance, a locker order rents the
 * locker and a certificate order adds the certificate.
 */
public final class MembershipOperations implements ApiServer.Operations {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The server the last call came to, for [markPaid]. */
    private static ApiServer last;

    @Override
    public JsonElement answer(ApiServer server, String op, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        last = server;
        return switch (op) {
            case "updateBalance" -> amount(member(server, session).get("balance"));
            case "updateBonus" -> amount(member(server, session).get("bonus"));
            case "paymentServiceList" -> array(member(server, session), "debts");
            case "financialHistory" -> financialHistory(member(server, session));
            case "membershipList" -> membershipList(server, member(server, session), body);
            case "membershipActivation" -> logged(server, ApiServer.text(body, "uid"), "activation", activate(member(server, session), body));
            case "contractHistory" -> contractHistory(server, member(server, session), ApiServer.text(body, "uid"));
            case "membershipFreezing" -> logged(server, ApiServer.text(body, "uid"), ApiServer.text(body, "type"), freeze(member(server, session), body));
            case "membershipFreezeList" -> list(server, "freezePacks", ApiServer.text(body, "uid"));
            case "membershipServiceList" -> gifts(member(server, session), body);
            case "membershipPriceList" -> priceList(server, body);
            case "membershipPriceInfo" -> withGifts(server, body, priceInfo(server, body));
            case "certificatePriceList" -> list(server, "certificatePrices", ApiServer.text(body, "gymId"));
            case "rentedLockerList" -> array(member(server, session), "lockers");
            case "packageList" -> array(member(server, session), "packages");
            case "packagePriceList" -> array(server.state(), "packagePrices");
            case "packageConstructor" -> catalog(server, ApiServer.text(body, "uid"));
            case "bindingList" -> array(member(server, session), "cards");
            case "customerOrder" -> withLoanAndGifts(server, body, customerOrder(server, member(server, session), body));
            case "paymentPreparation" -> preparation(server, member(server, session), body);
            case "payment" -> payment(server, member(server, session), body);
            case "paymentStatus" -> paymentStatus(server, ApiServer.authorised(session), body);
            case "bindCard" -> bindCard(server, member(server, session), body);
            case "unBindCard" -> unBindCard(member(server, session), body);
            case "certificateList" -> array(member(server, session), "certificates");
            case "certificateFind" -> certificateFind(server, body);
            case "certificateActivation" -> certificateActivation(server, body);
            case "roomList" -> roomList(server, body).isEmpty() ? null : roomList(server, body);
            case "availableLockerList" -> availableLockers(server, body);
            case "priceConstructorBase" -> constructorOptions(server, body);
            case "priceConstructorAdd" -> constructorAdditions(server, body);
            case "promoCodeSearch" -> promoCode(server, ApiServer.text(body, "promoCode"));
            case "bankLoanList" -> bankLoans(server, body);
            case "availableInstallment" -> installments(server, body);
            default -> null;
        };
    }

    /**
     * Test-only: the bank has taken the card payment of [orderId] (a payment's orderId or its
     * session's uid); its orders are closed as when deposits cover a payment.
     */
    public static void markPaid(String orderId) {
        synchronized (last) {
            JsonObject payments = table(last, "payments");
            for (String id : payments.keySet()) {
                JsonObject payment = payments.getAsJsonObject(id);
                if (id.equals(orderId) || ApiServer.text(payment, "uid").equals(orderId)) {
                    payment.addProperty("status", "paid");
                    close(last, last.state().getAsJsonObject("customers").getAsJsonObject(ApiServer.text(payment, "customer")),
                            table(last, "preparations").getAsJsonObject(ApiServer.text(payment, "uid")));
                }
            }
        }
    }

    private static JsonObject member(ApiServer server, JsonObject session) throws ApiServer.ApiFailure {
        JsonObject customer = server.customer(ApiServer.authorised(session));
        if (customer == null) {
            throw new ApiServer.ApiFailure(403, "Sign in first");
        }
        return customer;
    }

    private static JsonObject table(ApiServer server, String name) {
        if (!server.state().has(name)) {
            server.state().add(name, new JsonObject());
        }
        return server.state().getAsJsonObject(name);
    }

    private static JsonArray array(JsonObject object, String name) {
        if (!object.has(name) || !object.get(name).isJsonArray()) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    private static JsonObject amount(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("amount", value);
        return answer;
    }

    /** A list of the seed's table [name] by [key] (a gym or a membership); empty when it has none. */
    private static JsonArray list(ApiServer server, String name, String key) {
        JsonElement list = table(server, name).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonObject financialHistory(JsonObject customer) {
        JsonObject answer = new JsonObject();
        answer.addProperty("lastPage", true);
        answer.add("operations", array(customer, "history"));
        return answer;
    }

    /** self: the customer's own memberships; other: those the customer bought for a relative. */
    private static JsonArray membershipList(ApiServer server, JsonObject customer, JsonObject body) {
        if (!"other".equals(ApiServer.text(body, "customerType"))) {
            if (!body.has("uidList") || !body.get("uidList").isJsonArray()) {
                return array(customer, "memberships");
            }
            JsonArray named = new JsonArray();
            for (JsonElement membership : array(customer, "memberships")) {
                if (body.getAsJsonArray("uidList").contains(membership.getAsJsonObject().get("uid"))) {
                    named.add(membership);
                }
            }
            return named;
        }
        String uid = ApiServer.text(customer.getAsJsonObject("profile"), "uid");
        JsonArray answer = new JsonArray();
        for (JsonElement link : array(customer, "related")) {
            JsonObject relative = server.state().getAsJsonObject("customers").getAsJsonObject(ApiServer.text(link.getAsJsonObject(), "uid"));
            for (JsonElement membership : array(relative, "memberships")) {
                JsonObject owner = membership.getAsJsonObject().getAsJsonObject("owner");
                if (owner != null && uid.equals(ApiServer.text(owner, "uid"))) {
                    answer.add(membership);
                }
            }
        }
        return answer;
    }

    private static JsonObject membership(JsonObject customer, String uid) throws ApiServer.ApiFailure {
        for (JsonElement membership : array(customer, "memberships")) {
            if (uid.equals(ApiServer.text(membership.getAsJsonObject(), "uid"))) {
                return membership.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiFailure(404, "No membership " + uid);
    }

    /** A membership or a service package of the customer (the "package" a payment object names). */
    private static JsonObject product(JsonObject customer, String uid) throws ApiServer.ApiFailure {
        for (JsonElement pack : array(customer, "packages")) {
            if (uid.equals(ApiServer.text(pack.getAsJsonObject(), "uid"))) {
                return pack.getAsJsonObject();
            }
        }
        return membership(customer, uid);
    }

    /** A paid pending membership starts on the given date (today without one) for its duration in days. */
    private static JsonObject activate(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject membership = membership(customer, ApiServer.text(body, "uid"));
        if (!"pending".equals(ApiServer.text(membership, "status")) || !"paid".equals(ApiServer.text(membership, "paymentStatus"))) {
            throw new ApiServer.ApiFailure(400, "The membership can't be activated");
        }
        String date = ApiServer.text(body, "activationDate");
        LocalDate start = date.isEmpty() ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
        membership.addProperty("status", "active");
        membership.addProperty("startDate", start.atStartOfDay().format(DATE));
        membership.addProperty("endDate", start.plusDays(membership.get("duration").getAsInt()).atStartOfDay().format(DATE));
        JsonObject answer = new JsonObject();
        answer.add("startDate", membership.get("startDate"));
        answer.add("endDate", membership.get("endDate"));
        return answer;
    }

    /**
     * freezing takes the days of the period (both ends counted) from the days left, and fails when
     * fewer are left; unfreezing gives back the days from today to the end of the period;
     * extendfreezing moves the end, taking the added days.
     */
    private static JsonObject freeze(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject membership = membership(customer, ApiServer.text(body, "uid"));
        int left = membership.has("freezing") ? membership.get("freezing").getAsInt() : 0;
        String type = ApiServer.text(body, "type");
        switch (type) {
            case "freezing", "extendfreezing" -> {
                LocalDate start = LocalDate.parse(ApiServer.text(type.equals("freezing") ? body : membership,
                        type.equals("freezing") ? "startDate" : "freezingStartDate").substring(0, 10));
                LocalDate end = LocalDate.parse(ApiServer.text(body, "endDate").substring(0, 10));
                long days = type.equals("freezing") ? ChronoUnit.DAYS.between(start, end) + 1
                        : ChronoUnit.DAYS.between(LocalDate.parse(ApiServer.text(membership, "freezingEndDate").substring(0, 10)), end);
                if (days < 1 || days > left) {
                    throw new ApiServer.ApiFailure(400, "Only " + left + " freeze days are left");
                }
                membership.addProperty("freezing", left - days);
                membership.addProperty("status", "frozen");
                membership.addProperty("freezingStartDate", start.atStartOfDay().format(DATE));
                membership.addProperty("freezingEndDate", end.atStartOfDay().format(DATE));
            }
            case "unfreezing" -> {
                if (!"frozen".equals(ApiServer.text(membership, "status"))) {
                    throw new ApiServer.ApiFailure(400, "The membership is not frozen");
                }
                LocalDate end = LocalDate.parse(ApiServer.text(membership, "freezingEndDate").substring(0, 10));
                LocalDate today = LocalDate.now();
                long unused = ChronoUnit.DAYS.between(today.isAfter(LocalDate.parse(ApiServer.text(membership, "freezingStartDate").substring(0, 10)))
                        ? today : LocalDate.parse(ApiServer.text(membership, "freezingStartDate").substring(0, 10)), end) + 1;
                membership.addProperty("freezing", left + Math.max(0, unused));
                membership.addProperty("status", "active");
                membership.remove("freezingStartDate");
                membership.remove("freezingEndDate");
            }
            default -> throw new ApiServer.ApiFailure(400, "Unknown freeze type " + type);
        }
        JsonObject answer = new JsonObject();
        answer.add("freezing", membership.get("freezing"));
        if (membership.has("freezingStartDate")) {
            answer.add("startDate", membership.get("freezingStartDate"));
            answer.add("endDate", membership.get("freezingEndDate"));
        }
        return answer;
    }

    private static JsonObject gifts(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject membership = membership(customer, ApiServer.text(body, "uid"));
        JsonObject answer = new JsonObject();
        answer.add("serviceList", array(membership, "serviceList"));
        answer.add("giftList", array(membership, "giftList"));
        return answer;
    }

    /** [MembershipHistory{date, operation, description}] of one of the customer's memberships or service packages, as "contractHistory" keeps them. */
    private static JsonArray contractHistory(ApiServer server, JsonObject customer, String uid) throws ApiServer.ApiFailure {
        product(customer, uid);
        return array(table(server, "contractHistory"), uid);
    }

    /** A done freezing, unfreezing, extending or activation heads the membership's history (newest first, as the app lists it); [answer] is passed on. */
    private static JsonObject logged(ApiServer server, String uid, String operation, JsonObject answer) {
        JsonObject entry = new JsonObject();
        entry.addProperty("date", LocalDateTime.now().withNano(0).format(DATE));
        entry.addProperty("operation", operation);
        entry.addProperty("description", answer.has("startDate")
                ? ApiServer.text(answer, "startDate").substring(0, 10) + " – " + ApiServer.text(answer, "endDate").substring(0, 10) : "");
        array(table(server, "contractHistory"), uid).asList().add(0, entry);
        return answer;
    }

    /** From today to the package's endDate, as its history tells a purchase or activation. */
    private static JsonObject fromToday(JsonObject pack) {
        JsonObject period = new JsonObject();
        period.addProperty("startDate", LocalDate.now().atStartOfDay().format(DATE));
        period.add("endDate", pack.get("endDate"));
        return period;
    }

    /** The price item of the gym's list with its one payment: the price less the promo code's discount. */
    private static JsonObject priceInfo(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        for (JsonElement element : list(server, "membershipPrices", ApiServer.text(body, "gymId"))) {
            JsonObject item = element.getAsJsonObject();
            if (ApiServer.text(item, "uid").equals(ApiServer.text(body, "uid"))) {
                double price = item.get("price").getAsDouble();
                JsonObject promo = table(server, "promoCodes").getAsJsonObject(ApiServer.text(body, "promoCode"));
                int discount = promo == null ? 0 : promo.get("percent").getAsInt();
                JsonObject payment = new JsonObject();
                payment.addProperty("paymentNumber", 1);
                payment.addProperty("amount", price);
                payment.addProperty("amountDiscount", price * (100 - discount) / 100);
                payment.addProperty("percentDiscount", discount);
                JsonArray schedule = new JsonArray();
                schedule.add(payment);
                JsonObject answer = new JsonObject();
                answer.add("fullDescription", item.get("shortDescription"));
                answer.add("paymentType", item.get("paymentType"));
                answer.add("paymentSchedule", schedule);
                answer.add("gymList", new JsonArray());
                answer.add("serviceList", new JsonArray());
                answer.add("giftList", new JsonArray());
                answer.add("discountList", discounts(promo));
                answer.addProperty("available", true);
                return answer;
            }
        }
        throw new ApiServer.ApiFailure(404, "No such price item");
    }

    /** The price item's gift groups, the seed's "priceGifts" of its uid, in its details. */
    private static JsonObject withGifts(ApiServer server, JsonObject body, JsonObject info) {
        JsonElement gifts = table(server, "priceGifts").get(ApiServer.text(body, "uid"));
        if (gifts != null) {
            info.add("giftList", gifts.deepCopy());
        }
        return info;
    }

    /** A membership order keeps the bank loan, the installment plan and the gifts its package names. */
    private static JsonArray withLoanAndGifts(ApiServer server, JsonObject body, JsonArray answer) {
        if (body.has("packages") && !body.getAsJsonObject("packages").has("packageList")) {
            JsonObject pack = body.getAsJsonObject("packages");
            JsonObject order = table(server, "orders").getAsJsonObject(ApiServer.text(answer.get(0).getAsJsonObject(), "uid"));
            for (String name : new String[]{"bankLoan", "uidInstallment", "giftList"}) {
                if (pack.has(name)) {
                    order.add(name, pack.get(name));
                }
            }
        }
        return answer;
    }

    /**
     * BankLoan{uid, name, description, shortDescription, addDescription, photo, details, inputFields}
     * of the seed's "bankLoans" for the price item (uid): each of a loan's "parts" gives a detail
     * {partsCount, amount} that splits the amount asked for into that many equal payments.
     */
    private static JsonArray bankLoans(ApiServer server, JsonObject body) {
        double amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsDouble() : 0;
        JsonArray answer = new JsonArray();
        for (JsonElement element : list(server, "bankLoans", ApiServer.text(body, "uid"))) {
            JsonObject loan = element.getAsJsonObject().deepCopy();
            JsonArray details = new JsonArray();
            for (JsonElement parts : loan.getAsJsonArray("parts")) {
                JsonObject detail = new JsonObject();
                detail.addProperty("partsCount", parts.getAsInt());
                detail.addProperty("amount", Math.ceil(amount / parts.getAsInt()));
                details.add(detail);
            }
            loan.remove("parts");
            loan.add("details", details);
            answer.add(loan);
        }
        return answer;
    }

    /**
     * MembershipPriceInstallment{uid, name, paymentSchedule[{amount, percent, date}]} of the seed's
     * "installments" for the price item (uid): each of a plan's "parts" [percent, months from today]
     * is that share of the item's price, due that many months on.
     */
    private static JsonArray installments(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        double price = priceItem(server, ApiServer.text(body, "gymId"), ApiServer.text(body, "uid")).get("price").getAsDouble();
        JsonArray answer = new JsonArray();
        for (JsonElement element : list(server, "installments", ApiServer.text(body, "uid"))) {
            JsonObject plan = element.getAsJsonObject().deepCopy();
            JsonArray schedule = new JsonArray();
            for (JsonElement part : plan.getAsJsonArray("parts")) {
                JsonObject payment = new JsonObject();
                double percent = part.getAsJsonArray().get(0).getAsDouble();
                payment.addProperty("amount", price * percent / 100);
                payment.addProperty("percent", percent);
                payment.addProperty("date", LocalDate.now().plusMonths(part.getAsJsonArray().get(1).getAsInt()).atStartOfDay().format(DATE));
                schedule.add(payment);
            }
            plan.remove("parts");
            plan.add("paymentSchedule", schedule);
            answer.add(plan);
        }
        return answer;
    }

    /**
     * One invoice per call for what the body names: debts (services, by docId), a membership from
     * the price list (packages), a locker rent (rentedLocker: price a day × duration) or
     * certificates (basket). Answers [CustomerOrder{uid, uidType, number, amount}].
     */
    private static JsonArray customerOrder(ApiServer server, JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        double amount = 0;
        JsonObject order = new JsonObject();
        if (body.has("services")) {
            for (JsonElement service : body.getAsJsonArray("services")) {
                JsonObject debt = debt(customer, ApiServer.text(service.getAsJsonObject(), "docId"));
                amount += debt.get("discountedAmount").getAsDouble();
            }
            order.add("services", body.get("services"));
        } else if (body.has("packages") && body.getAsJsonObject("packages").has("packageList")) {
            JsonObject pack = body.getAsJsonObject("packages");
            JsonObject item = null;
            for (JsonElement option : catalog(server, ApiServer.text(pack, "uid")).getAsJsonArray("packageList")) {
                if (pack.getAsJsonArray("packageList").contains(option.getAsJsonObject().get("uid"))) {
                    item = option.getAsJsonObject();
                }
            }
            if (item == null) {
                throw new ApiServer.ApiFailure(404, "No such package");
            }
            amount = item.get("amountDiscount").getAsDouble();
            order.add("servicePack", item);
            order.addProperty("product", ApiServer.text(pack, "uid"));
        } else if (body.has("packages")) {
            JsonObject pack = body.getAsJsonObject("packages");
            JsonObject item = priceItem(server, ApiServer.text(pack, "gymId"), ApiServer.text(pack, "uid"));
            amount = membershipAmount(server, item, body, order);
            order.add("membership", item);
            order.addProperty("holder", holder(customer, ApiServer.text(pack, "customerId")));
        } else if (body.has("addPackage")) {
            JsonObject add = body.getAsJsonObject("addPackage");
            membership(customer, ApiServer.text(add, "packageId"));
            JsonObject pack = null;
            for (JsonElement element : list(server, "freezePacks", ApiServer.text(add, "packageId"))) {
                if (ApiServer.text(element.getAsJsonObject(), "uid").equals(ApiServer.text(add, "serviceId"))) {
                    pack = element.getAsJsonObject();
                }
            }
            if (pack == null) {
                throw new ApiServer.ApiFailure(404, "No such freeze days");
            }
            amount = pack.get("amountDiscount").getAsDouble();
            order.add("freezeDays", pack);
            order.add("forMembership", add.get("packageId"));
        } else if (body.has("rentedLocker")) {
            JsonObject rent = body.getAsJsonObject("rentedLocker");
            JsonObject locker = null;
            for (JsonElement free : array(server.state(), "freeLockers")) {
                if (ApiServer.text(free.getAsJsonObject(), "uid").equals(ApiServer.text(rent, "lockerId"))) {
                    locker = free.getAsJsonObject();
                }
            }
            if (locker == null) {
                throw new ApiServer.ApiFailure(404, "The locker is not free");
            }
            amount = locker.get("price").getAsDouble() * rent.get("duration").getAsInt();
            order.add("locker", locker);
            order.add("rent", rent);
        } else if (body.has("basket")) {
            for (JsonElement cart : body.getAsJsonObject("basket").getAsJsonArray("cartList")) {
                String product = ApiServer.text(cart.getAsJsonObject(), "productId");
                JsonObject certificate = null;
                for (JsonElement gym : table(server, "certificatePrices").entrySet().stream().map(e -> e.getValue()).toList()) {
                    for (JsonElement item : gym.getAsJsonArray()) {
                        if (ApiServer.text(item.getAsJsonObject(), "uid").equals(product)) {
                            certificate = item.getAsJsonObject();
                        }
                    }
                }
                if (certificate == null) {
                    throw new ApiServer.ApiFailure(404, "No certificate " + product);
                }
                amount += certificate.get("price").getAsDouble() * cart.getAsJsonObject().get("quantity").getAsInt();
                array(order, "certificates").add(certificate);
            }
        } else {
            throw new ApiServer.ApiFailure(400, "The order is empty");
        }
        JsonObject orders = table(server, "orders");
        String uid = "ord-" + (orders.size() + 1);
        order.addProperty("uid", uid);
        order.addProperty("uidType", "invoice");
        order.addProperty("number", String.valueOf(9000 + orders.size() + 1));
        order.addProperty("amount", amount);
        order.addProperty("customer", ApiServer.text(customer.getAsJsonObject("profile"), "uid"));
        order.addProperty("status", "unpaid");
        orders.add(uid, order);
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"uid", "uidType", "number", "amount"}) {
            answer.add(name, order.get(name));
        }
        JsonArray list = new JsonArray();
        list.add(answer);
        return list;
    }

    /** PackageCatalog{photoList, packageList}: the packages the seed's "packageCatalogs" builds of a package on sale. */
    private static JsonObject catalog(ApiServer server, String uid) throws ApiServer.ApiFailure {
        JsonElement catalog = table(server, "packageCatalogs").get(uid);
        if (catalog == null) {
            throw new ApiServer.ApiFailure(404, "No package " + uid);
        }
        return catalog.getAsJsonObject();
    }

    private static JsonObject debt(JsonObject customer, String docId) throws ApiServer.ApiFailure {
        for (JsonElement debt : array(customer, "debts")) {
            if (ApiServer.text(debt.getAsJsonObject(), "docId").equals(docId)) {
                return debt.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiFailure(404, "No debt " + docId);
    }

    /** The gym's price list; the body's filterList (price items' uids), when it has one, keeps only those. */
    private static JsonArray priceList(ApiServer server, JsonObject body) {
        JsonArray all = list(server, "membershipPrices", ApiServer.text(body, "gymId"));
        if (!body.has("filterList") || !body.get("filterList").isJsonArray()) {
            return all;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : all) {
            if (body.getAsJsonArray("filterList").contains(item.getAsJsonObject().get("uid"))) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** The constructor's steps in the order it asks them, with the name the request gives each one's choice. */
    private static final String[][] CONSTRUCTOR_STEPS = {{"access", "accessId"}, {"paymentType", "paymentTypeId"},
            {"ageCategory", "ageCategoryId"}, {"timelimit", "timeLimitId"}, {"duration", "durationId"},
            {"quantityLimit", "quantityLimitId"}, {"couponPackage", "couponPackageId"}};

    /**
     * PriceConstructorBase{uid, text1, text2} options of the body's targetType step, from the seed's
     * "constructorOptions": those the gym's plans ("constructorPlans", each a price item's uid with
     * an option of every step) hold, among the plans that agree with the steps chosen before. A
     * payment type's option is one plan's, which it names as packageId; the app sends that back as
     * its paymentTypeId.
     */
    private static JsonArray constructorOptions(ApiServer server, JsonObject body) {
        String target = ApiServer.text(body, "targetType");
        JsonArray options = new JsonArray();
        for (JsonElement element : list(server, "constructorPlans", ApiServer.text(body, "gymId"))) {
            JsonObject plan = element.getAsJsonObject();
            boolean agrees = true;
            for (int i = 0; i < CONSTRUCTOR_STEPS.length && !CONSTRUCTOR_STEPS[i][0].equals(target); i++) {
                String chosen = ApiServer.text(body, CONSTRUCTOR_STEPS[i][1]);
                agrees &= chosen.isEmpty() || chosen.equals(ApiServer.text(plan, CONSTRUCTOR_STEPS[i][0]))
                        || i == 1 && chosen.equals(ApiServer.text(plan, "uid"));
            }
            for (JsonElement known : array(table(server, "constructorOptions"), target)) {
                JsonObject option = known.getAsJsonObject().deepCopy();
                if (agrees && ApiServer.text(option, "uid").equals(ApiServer.text(plan, target))) {
                    if (target.equals("paymentType")) {
                        option.add("packageId", plan.get("uid"));
                    }
                    if (!options.contains(option)) {
                        options.add(option);
                    }
                }
            }
        }
        return options;
    }

    /** The constructor plan of a price item's [uid] at any gym, or null. */
    private static JsonObject constructorPlan(ApiServer server, String uid) {
        for (String gym : table(server, "constructorPlans").keySet()) {
            for (JsonElement plan : list(server, "constructorPlans", gym)) {
                if (ApiServer.text(plan.getAsJsonObject(), "uid").equals(uid)) {
                    return plan.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** PriceConstructorAdd{serviceType, serviceId, text1, text2, quantitative, price}: the additions of the plan (packageId) with its access. */
    private static JsonArray constructorAdditions(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject plan = constructorPlan(server, ApiServer.text(body, "packageId"));
        if (plan == null || !ApiServer.text(plan, "access").equals(ApiServer.text(body, "accessId"))) {
            throw new ApiServer.ApiFailure(404, "No such plan");
        }
        return array(plan, "additions");
    }

    /** PromoCode{id, seriesId} of a code the seed's "promoCodes" holds; any other code is refused. */
    private static JsonObject promoCode(ApiServer server, String code) throws ApiServer.ApiFailure {
        JsonObject promo = table(server, "promoCodes").getAsJsonObject(code);
        if (code.isEmpty() || promo == null) {
            throw new ApiServer.ApiFailure(404, "No such promo code");
        }
        JsonObject answer = new JsonObject();
        answer.add("id", promo.get("id"));
        answer.add("seriesId", promo.get("seriesId"));
        return answer;
    }

    /** The discounts' names a price gives: the promo code's, when one applies. */
    private static JsonArray discounts(JsonObject promo) {
        JsonArray names = new JsonArray();
        if (promo != null) {
            names.add(promo.get("name"));
        }
        return names;
    }

    /**
     * A membership order's amount: the item's price less the percent of the body's promoCode (by
     * its id), and the price of each of the packages' additions its constructor plan offers (a
     * quantitative one times its quantity); the order keeps the code and the additions. With the
     * packages' uidInstallment the price is that installment's parts due today, and the order keeps
     * its later parts as the membership's paymentSchedule.
     */
    private static double membershipAmount(ApiServer server, JsonObject item, JsonObject body, JsonObject order) throws ApiServer.ApiFailure {
        double amount = item.get("price").getAsDouble();
        for (JsonElement plan : installments(server, body.getAsJsonObject("packages"))) {
            if (ApiServer.text(plan.getAsJsonObject(), "uid").equals(ApiServer.text(body.getAsJsonObject("packages"), "uidInstallment"))) {
                amount = 0;
                for (JsonElement part : plan.getAsJsonObject().getAsJsonArray("paymentSchedule")) {
                    if (ApiServer.text(part.getAsJsonObject(), "date").equals(LocalDate.now().atStartOfDay().format(DATE))) {
                        amount += part.getAsJsonObject().get("amount").getAsDouble();
                    } else {
                        array(order, "paymentSchedule").add(part);
                    }
                }
            }
        }
        if (body.has("promoCode") && body.get("promoCode").isJsonObject()) {
            String id = ApiServer.text(body.getAsJsonObject("promoCode"), "id");
            JsonObject promo = null;
            for (String code : table(server, "promoCodes").keySet()) {
                if (ApiServer.text(table(server, "promoCodes").getAsJsonObject(code), "id").equals(id)) {
                    promo = table(server, "promoCodes").getAsJsonObject(code);
                }
            }
            if (promo == null) {
                throw new ApiServer.ApiFailure(404, "No such promo code");
            }
            amount = amount * (100 - promo.get("percent").getAsInt()) / 100;
            order.add("promoCode", body.get("promoCode"));
        }
        JsonObject pack = body.getAsJsonObject("packages");
        if (pack.has("additions") && pack.get("additions").isJsonArray()) {
            JsonObject plan = constructorPlan(server, ApiServer.text(item, "uid"));
            for (JsonElement element : pack.getAsJsonArray("additions")) {
                JsonObject addition = null;
                for (JsonElement offered : plan == null ? new JsonArray() : array(plan, "additions")) {
                    if (ApiServer.text(offered.getAsJsonObject(), "serviceId").equals(ApiServer.text(element.getAsJsonObject(), "serviceId"))) {
                        addition = offered.getAsJsonObject();
                    }
                }
                if (addition == null) {
                    throw new ApiServer.ApiFailure(404, "No such addition");
                }
                int quantity = addition.get("quantitative").getAsBoolean() ? element.getAsJsonObject().get("quantity").getAsInt() : 1;
                amount += addition.get("price").getAsDouble() * quantity;
            }
            order.add("additions", pack.get("additions"));
        }
        return amount;
    }

    /** The customer a membership is bought for (packages.customerId): the member herself (when none is named) or one of her relatives. */
    private static String holder(JsonObject customer, String uid) throws ApiServer.ApiFailure {
        String self = ApiServer.text(customer.getAsJsonObject("profile"), "uid");
        for (JsonElement link : array(customer, "related")) {
            if (uid.equals(ApiServer.text(link.getAsJsonObject(), "uid"))) {
                return uid;
            }
        }
        if (uid.isEmpty() || uid.equals(self)) {
            return self;
        }
        throw new ApiServer.ApiFailure(403, "Not a relative: " + uid);
    }

    private static JsonObject priceItem(ApiServer server, String gymId, String uid) throws ApiServer.ApiFailure {
        for (JsonElement item : list(server, "membershipPrices", gymId)) {
            if (ApiServer.text(item.getAsJsonObject(), "uid").equals(uid)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiFailure(404, "No price item " + uid);
    }

    /**
     * A payment session for unpaid invoices (uidType invoice), a membership's next scheduled
     * payment or a service package's price (uidType package: either's uid; a paid package not yet
     * active takes nothing and is activated) or a balance top-up (account). Its one option offers
     * the customer's cards and the balance and bonus deposits (and the active certificates' when she
     * has any), each up to the amount; the amount is the one sum the session takes (amountRange
     * min = max).
     */
    private static JsonObject preparation(ApiServer server, JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        double amount = 0;
        JsonArray objects = new JsonArray();
        if (body.has("paymentObject")) {
            for (JsonElement element : body.getAsJsonArray("paymentObject")) {
                JsonObject object = element.getAsJsonObject();
                String uid = ApiServer.text(object, "uid");
                if ("package".equals(ApiServer.text(object, "uidType"))) {
                    JsonObject product = product(customer, uid);
                    if ("paid".equals(ApiServer.text(product, "paymentStatus"))) {
                        // A paid package not yet active has nothing to pay: its session, closed, activates it.
                        if (!"inactive".equals(ApiServer.text(product, "status"))) {
                            throw new ApiServer.ApiFailure(400, "Nothing to pay");
                        }
                    } else {
                        amount += product.has("paymentSchedule")
                                ? product.getAsJsonArray("paymentSchedule").get(0).getAsJsonObject().get("amount").getAsDouble()
                                : product.get("amount").getAsDouble();
                    }
                } else {
                    JsonObject order = table(server, "orders").getAsJsonObject(uid);
                    if (order == null || !"unpaid".equals(ApiServer.text(order, "status"))) {
                        throw new ApiServer.ApiFailure(400, "No unpaid order " + uid);
                    }
                    amount += order.get("amount").getAsDouble();
                }
                objects.add(object);
            }
        } else if (body.has("account")) {
            amount = body.getAsJsonObject("account").get("amount").getAsDouble();
        }
        if (amount <= 0 && objects.isEmpty()) {
            throw new ApiServer.ApiFailure(400, "Nothing to pay");
        }
        String uid = "prep-" + UUID.randomUUID();
        JsonObject session = new JsonObject();
        session.add("paymentObject", objects);
        if (body.has("account")) {
            session.add("account", body.get("account"));
        }
        session.addProperty("amount", amount);
        table(server, "preparations").add(uid, session);

        JsonObject profile = customer.getAsJsonObject("profile");
        JsonObject owner = new JsonObject();
        for (String name : new String[]{"uid", "firstName", "lastName"}) {
            owner.add(name, profile.get(name));
        }
        JsonArray deposits = new JsonArray();
        if (!body.has("account")) {
            for (String type : new String[]{"account", "bonus", "certificate"}) {
                double balance = depositBalance(customer, type);
                if ("certificate".equals(type) && balance <= 0) {
                    continue;
                }
                JsonObject deposit = new JsonObject();
                deposit.addProperty("type", type);
                // What the deposit can put toward this payment: its balance, at most the amount.
                deposit.addProperty("balance", Math.min(balance, amount));
                deposit.addProperty("min", 0);
                deposit.addProperty("max", Math.min(balance, amount));
                deposits.add(deposit);
            }
        }
        JsonObject option = new JsonObject();
        option.add("owner", owner);
        option.addProperty("personal", true);
        option.addProperty("selected", true);
        option.add("cards", array(customer, "cards"));
        option.add("deposits", deposits);
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        answer.add("paymentOptions", options);
        answer.addProperty("paymentAmount", amount);
        JsonObject range = new JsonObject();
        range.addProperty("min", amount);
        range.addProperty("max", amount);
        answer.add("amountRange", range);
        return answer;
    }

    /**
     * Takes the deposits (each at most its balance) off the session's amount, to be debited when the
     * session closes; when nothing is left the session is paid at once, otherwise the rest waits on
     * the bank's form, unpaid.
     */
    private static JsonObject payment(ApiServer server, JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        String uid = ApiServer.text(body, "uid");
        JsonObject session = table(server, "preparations").getAsJsonObject(uid);
        if (session == null || session.has("paid")) {
            throw new ApiServer.ApiFailure(400, "No open payment session " + uid);
        }
        double amount = session.get("amount").getAsDouble();
        if (body.has("deposits") && body.get("deposits").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("deposits")) {
                JsonObject deposit = element.getAsJsonObject();
                double take = deposit.get("paymentAmount").getAsDouble();
                if (take < 0 || take > depositBalance(customer, ApiServer.text(deposit, "type")) || take > amount) {
                    throw new ApiServer.ApiFailure(400, "The deposit can't pay " + take);
                }
                amount -= take;
            }
            session.add("deposits", body.getAsJsonArray("deposits"));
        }
        String orderId = "pay-" + (table(server, "payments").size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", orderId);
        payment.addProperty("uid", uid);
        payment.addProperty("amount", amount);
        payment.addProperty("customer", ApiServer.text(customer.getAsJsonObject("profile"), "uid"));
        if (amount > 0) {
            String form = server.url() + "form/" + orderId;
            payment.addProperty("formUrl", form);
            payment.addProperty("returnUrl", form + "/success");
            payment.addProperty("failUrl", form + "/fail");
            payment.addProperty("status", "unpaid");
        } else {
            payment.addProperty("status", "paid");
            close(server, customer, session);
        }
        table(server, "payments").add(orderId, payment);
        JsonObject answer = payment.deepCopy();
        answer.remove("status");
        answer.remove("customer");
        return answer;
    }

    /** ok when the payment (by its orderId or its session's uid) is paid; fail while it waits. */
    private static JsonObject paymentStatus(ApiServer server, JsonObject session, JsonObject body) throws ApiServer.ApiFailure {
        String uid = ApiServer.text(body, "uid");
        JsonObject found = null;
        JsonObject payments = table(server, "payments");
        for (String id : payments.keySet()) {
            JsonObject payment = payments.getAsJsonObject(id);
            if (id.equals(uid) || ApiServer.text(payment, "uid").equals(uid)) {
                found = payment;
            }
        }
        if (found == null) {
            throw new ApiServer.ApiFailure(404, "No payment " + uid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "paid".equals(ApiServer.text(found, "status")) ? "ok" : "fail");
        return answer;
    }

    /** What the customer's deposit of [type] holds: the balance, the bonus or her active certificates' amounts. */
    private static double depositBalance(JsonObject customer, String type) {
        if (!"certificate".equals(type)) {
            return customer.get("account".equals(type) ? "balance" : "bonus").getAsDouble();
        }
        double sum = 0;
        for (JsonElement certificate : array(customer, "certificates")) {
            if ("active".equals(ApiServer.text(certificate.getAsJsonObject(), "status"))) {
                sum += certificate.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** Takes [take] off the customer's deposit of [type]; active certificates pay in turn, and one spent is used. */
    private static void debit(JsonObject customer, String type, double take) {
        if (!"certificate".equals(type)) {
            String field = "account".equals(type) ? "balance" : "bonus";
            customer.addProperty(field, customer.get(field).getAsDouble() - take);
            return;
        }
        for (JsonElement element : array(customer, "certificates")) {
            JsonObject certificate = element.getAsJsonObject();
            if (take > 0 && "active".equals(ApiServer.text(certificate, "status"))) {
                double part = Math.min(take, certificate.get("amount").getAsDouble());
                certificate.addProperty("amount", certificate.get("amount").getAsDouble() - part);
                if (certificate.get("amount").getAsDouble() <= 0) {
                    certificate.addProperty("status", "used");
                }
                take -= part;
            }
        }
    }

    /** What a paid session pays for comes true; a paid package not yet active becomes active, its activation logged. */
    private static void close(ApiServer server, JsonObject customer, JsonObject session) {
        session.addProperty("paid", true);
        if (session.has("deposits")) {
            for (JsonElement deposit : session.getAsJsonArray("deposits")) {
                debit(customer, ApiServer.text(deposit.getAsJsonObject(), "type"), deposit.getAsJsonObject().get("paymentAmount").getAsDouble());
            }
        }
        if (session.has("binding")) {
            JsonObject card = new JsonObject();
            card.addProperty("uid", "card-" + UUID.randomUUID());
            card.addProperty("type", "visa");
            card.addProperty("name", "Visa " + (4000 + array(customer, "cards").size() * 111));
            array(customer, "cards").add(card);
            return;
        }
        if (session.has("account")) {
            customer.addProperty("balance", customer.get("balance").getAsDouble() + session.getAsJsonObject("account").get("amount").getAsDouble());
        }
        for (JsonElement element : session.getAsJsonArray("paymentObject")) {
            String uid = ApiServer.text(element.getAsJsonObject(), "uid");
            if ("package".equals(ApiServer.text(element.getAsJsonObject(), "uidType"))) {
                try {
                    JsonObject product = product(customer, uid);
                    if ("paid".equals(ApiServer.text(product, "paymentStatus")) && "inactive".equals(ApiServer.text(product, "status"))) {
                        product.addProperty("status", "active");
                        logged(server, uid, "activation", fromToday(product));
                    }
                    product.addProperty("paymentStatus", "paid");
                } catch (ApiServer.ApiFailure gone) {
                    // nothing left to mark
                }
                continue;
            }
            JsonObject order = table(server, "orders").getAsJsonObject(uid);
            order.addProperty("status", "paid");
            if (order.has("services")) {
                for (JsonElement service : order.getAsJsonArray("services")) {
                    JsonArray debts = array(customer, "debts");
                    for (int i = debts.size() - 1; i >= 0; i--) {
                        if (ApiServer.text(debts.get(i).getAsJsonObject(), "docId").equals(ApiServer.text(service.getAsJsonObject(), "docId"))) {
                            debts.remove(i);
                        }
                    }
                }
            }
            if (order.has("locker")) {
                JsonObject rent = order.getAsJsonObject("rent");
                LocalDateTime start = rent.has("startDate") ? LocalDateTime.parse(ApiServer.text(rent, "startDate"), DATE) : LocalDate.now().atStartOfDay();
                JsonObject locker = order.getAsJsonObject("locker").deepCopy();
                locker.addProperty("startDate", start.format(DATE));
                locker.addProperty("endDate", start.plusDays(rent.get("duration").getAsInt()).format(DATE));
                array(customer, "lockers").add(locker);
                array(server.state(), "freeLockers").remove(order.get("locker"));
            }
            if (order.has("certificates")) {
                for (JsonElement bought : order.getAsJsonArray("certificates")) {
                    array(customer, "certificates").add(certificate(server, bought.getAsJsonObject(), customer));
                }
            }
            if (order.has("freezeDays")) {
                try {
                    JsonObject membership = membership(customer, ApiServer.text(order, "forMembership"));
                    int days = table(server, "freezePackDays").get(ApiServer.text(order.getAsJsonObject("freezeDays"), "uid")).getAsInt();
                    membership.addProperty("freezing", membership.get("freezing").getAsInt() + days);
                } catch (ApiServer.ApiFailure gone) {
                    // nothing left to add the days to
                }
            }
            if (order.has("servicePack")) {
                JsonObject item = order.getAsJsonObject("servicePack");
                JsonObject product = null;
                for (JsonElement onSale : array(server.state(), "packagePrices")) {
                    if (ApiServer.text(onSale.getAsJsonObject(), "uid").equals(ApiServer.text(order, "product"))) {
                        product = onSale.getAsJsonObject();
                    }
                }
                JsonObject pack = new JsonObject();
                pack.addProperty("uid", "sp-" + uid);
                pack.addProperty("code", "P-" + ApiServer.text(order, "number"));
                pack.add("name", product.get("name"));
                pack.add("shortDescription", product.get("shortDescription"));
                pack.addProperty("endDate", LocalDate.now().plusDays(item.get("duration").getAsInt()).atStartOfDay().format(DATE));
                pack.add("serviceQuantity", item.get("quantity"));
                pack.add("serviceList", item.get("serviceList"));
                pack.addProperty("status", "inactive");
                pack.add("amount", item.get("amountDiscount"));
                pack.addProperty("paymentStatus", "paid");
                JsonObject self = new JsonObject();
                self.add("uid", customer.getAsJsonObject("profile").get("uid"));
                self.addProperty("name", ApiServer.text(customer.getAsJsonObject("profile"), "firstName") + " " + ApiServer.text(customer.getAsJsonObject("profile"), "lastName"));
                self.addProperty("main", true);
                JsonArray customers = new JsonArray();
                customers.add(self);
                pack.add("customerList", customers);
                pack.add("gymList", new JsonArray());
                pack.add("reserve", new JsonArray());
                pack.addProperty("reserveQuantity", 0);
                array(customer, "packages").add(pack);
                logged(server, "sp-" + uid, "purchase", fromToday(pack));
            }
            if (order.has("membership")) {
                // The plan joins the memberships of the customer it was bought for, the payer its owner; an installment plan owes its later parts.
                JsonObject item = order.getAsJsonObject("membership");
                JsonObject holder = server.state().getAsJsonObject("customers").getAsJsonObject(ApiServer.text(order, "holder"));
                JsonObject membership = new JsonObject();
                membership.addProperty("uid", "m-" + uid);
                membership.addProperty("code", "C-" + ApiServer.text(order, "number"));
                membership.add("name", item.get("name"));
                membership.addProperty("status", "pending");
                membership.addProperty("paymentStatus", "paid");
                membership.add("duration", item.get("duration"));
                membership.add("freezing", item.get("freezing"));
                membership.add("owner", AccountOperations.simpleData(ApiServer.text(customer.getAsJsonObject("profile"), "uid"), customer.getAsJsonObject("profile")));
                JsonObject client = AccountOperations.simpleData(ApiServer.text(order, "holder"), holder.getAsJsonObject("profile"));
                client.addProperty("main", true);
                JsonArray clients = new JsonArray();
                clients.add(client);
                membership.add("customerList", clients);
                membership.add("gymList", new JsonArray());
                JsonObject due = new JsonObject();
                due.addProperty("date", LocalDate.now().atStartOfDay().format(DATE));
                due.add("amount", order.get("amount"));
                JsonArray schedule = new JsonArray();
                schedule.add(due);
                membership.add("paymentSchedule", order.has("paymentSchedule") ? order.get("paymentSchedule") : schedule);
                array(holder, "memberships").add(membership);
            }
        }
    }

    /**
     * Starts binding a card in the gym's name: the bank's form (a Payment with its urls) takes the
     * card; the card joins the customer's list when the bank confirms (a test's [markPaid]).
     */
    private static JsonObject bindCard(ApiServer server, JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        if (ApiServer.text(body, "gymId").isEmpty()) {
            throw new ApiServer.ApiFailure(400, "Pick a club to bind the card in");
        }
        String uid = "bind-" + UUID.randomUUID();
        JsonObject session = new JsonObject();
        session.addProperty("binding", ApiServer.text(body, "gymId"));
        session.add("paymentObject", new JsonArray());
        table(server, "preparations").add(uid, session);
        String orderId = "pay-" + (table(server, "payments").size() + 1);
        String form = server.url() + "form/" + orderId;
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", orderId);
        payment.addProperty("uid", uid);
        payment.addProperty("amount", 0);
        payment.addProperty("formUrl", form);
        payment.addProperty("returnUrl", form + "/success");
        payment.addProperty("failUrl", form + "/fail");
        payment.addProperty("customer", ApiServer.text(customer.getAsJsonObject("profile"), "uid"));
        payment.addProperty("status", "unpaid");
        table(server, "payments").add(orderId, payment);
        JsonObject answer = payment.deepCopy();
        answer.remove("status");
        answer.remove("customer");
        return answer;
    }

    /** The customer's card of the body's uid leaves the list. */
    private static JsonObject unBindCard(JsonObject customer, JsonObject body) throws ApiServer.ApiFailure {
        JsonArray cards = array(customer, "cards");
        for (int i = 0; i < cards.size(); i++) {
            if (ApiServer.text(cards.get(i).getAsJsonObject(), "uid").equals(ApiServer.text(body, "uid"))) {
                cards.remove(i);
                JsonObject answer = new JsonObject();
                answer.addProperty("result", "ok");
                return answer;
            }
        }
        throw new ApiServer.ApiFailure(404, "No card " + ApiServer.text(body, "uid"));
    }

    /** A bought certificate of the price list's [item]: inactive, with its own number, owned by the buyer. */
    private static JsonObject certificate(ApiServer server, JsonObject item, JsonObject buyer) {
        int number = table(server, "orders").size() * 10 + array(buyer, "certificates").size() + 1;
        JsonObject certificate = new JsonObject();
        certificate.addProperty("uid", "ct-" + UUID.randomUUID());
        certificate.addProperty("uidSerialNumber", "sn-" + number);
        certificate.addProperty("code", String.valueOf(700000 + number));
        certificate.add("name", item.get("name"));
        certificate.add("amount", item.get("price"));
        certificate.add("shortDiscription", item.get("shortDescription"));
        certificate.add("discription", item.get("description"));
        certificate.add("endDate", item.get("endDate"));
        certificate.addProperty("type", "certificate");
        certificate.addProperty("status", "inactive");
        JsonObject owner = new JsonObject();
        JsonObject profile = buyer.getAsJsonObject("profile");
        owner.add("uid", profile.get("uid"));
        owner.addProperty("name", ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName"));
        certificate.add("customer", owner);
        return certificate;
    }

    /** Every certificate issued: the customers' and the paper ones the clubs sell (giftCertificates). */
    private static java.util.List<JsonArray> certificateLists(ApiServer server) {
        java.util.List<JsonArray> lists = new java.util.ArrayList<>();
        lists.add(array(server.state(), "giftCertificates"));
        for (String uid : server.state().getAsJsonObject("customers").keySet()) {
            lists.add(array(server.state().getAsJsonObject("customers").getAsJsonObject(uid), "certificates"));
        }
        return lists;
    }

    /** The inactive certificate whose code is the serial number typed. */
    private static JsonObject certificateFind(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        String code = ApiServer.text(body, "serialNumber").trim();
        for (JsonArray list : certificateLists(server)) {
            for (JsonElement element : list) {
                JsonObject certificate = element.getAsJsonObject();
                if (!code.isEmpty() && code.equals(ApiServer.text(certificate, "code")) && "inactive".equals(ApiServer.text(certificate, "status"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("uid", certificate.get("uid"));
                    answer.add("uidSerialNumber", certificate.get("uidSerialNumber"));
                    return answer;
                }
            }
        }
        throw new ApiServer.ApiFailure(404, "No certificate to activate with the number " + code);
    }

    /**
     * The inactive certificate becomes active for the customer picked: it moves to that customer's
     * list; a copy left with another owner shows as transmitted.
     */
    private static JsonObject certificateActivation(ApiServer server, JsonObject body) throws ApiServer.ApiFailure {
        JsonObject recipient = server.state().getAsJsonObject("customers").getAsJsonObject(ApiServer.text(body, "customer"));
        if (recipient == null) {
            throw new ApiServer.ApiFailure(404, "No customer " + ApiServer.text(body, "customer"));
        }
        for (JsonArray list : certificateLists(server)) {
            for (int i = 0; i < list.size(); i++) {
                JsonObject certificate = list.get(i).getAsJsonObject();
                if (!ApiServer.text(certificate, "uid").equals(ApiServer.text(body, "uid"))
                        || !ApiServer.text(certificate, "uidSerialNumber").equals(ApiServer.text(body, "uidSerialNumber"))) {
                    continue;
                }
                if (!"inactive".equals(ApiServer.text(certificate, "status"))) {
                    throw new ApiServer.ApiFailure(400, "The certificate is already " + ApiServer.text(certificate, "status"));
                }
                JsonObject active = certificate.deepCopy();
                JsonObject profile = recipient.getAsJsonObject("profile");
                JsonObject owner = new JsonObject();
                owner.add("uid", profile.get("uid"));
                owner.addProperty("name", ApiServer.text(profile, "firstName") + " " + ApiServer.text(profile, "lastName"));
                active.add("customer", owner);
                active.addProperty("status", "active");
                if (list == array(recipient, "certificates")) {
                    list.set(i, active);
                } else {
                    if (list == array(server.state(), "giftCertificates")) {
                        list.remove(i);
                    } else {
                        certificate.addProperty("status", "transmitted");
                    }
                    array(recipient, "certificates").add(active);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("result", "ok");
                return answer;
            }
        }
        throw new ApiServer.ApiFailure(404, "No certificate " + ApiServer.text(body, "uid"));
    }

    /** The locker and safe rooms of the gym (body uid) of the type asked; the bookable rooms are BookingOperations'. */
    private static JsonArray roomList(ApiServer server, JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonElement room : list(server, "rooms", ApiServer.text(body, "uid"))) {
            if (ApiServer.text(body, "type").isEmpty() || ApiServer.text(body, "type").equals(ApiServer.text(room.getAsJsonObject(), "type"))) {
                answer.add(room);
            }
        }
        return answer;
    }

    /** The free lockers (or safes) of the gym's room, each rentable from today for a year. */
    private static JsonArray availableLockers(ApiServer server, JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : array(server.state(), "freeLockers")) {
            JsonObject locker = element.getAsJsonObject();
            if (ApiServer.text(locker.getAsJsonObject("gym"), "uid").equals(ApiServer.text(body, "gymId"))
                    && ApiServer.text(locker.getAsJsonObject("room"), "uid").equals(ApiServer.text(body, "roomId"))
                    && ApiServer.text(locker, "type").equals(ApiServer.text(body, "type"))) {
                JsonObject free = locker.deepCopy();
                free.addProperty("startDate", LocalDate.now().atStartOfDay().format(DATE));
                free.addProperty("endDate", LocalDate.now().plusYears(1).atStartOfDay().format(DATE));
                answer.add(free);
            }
        }
        return answer;
    }
}
