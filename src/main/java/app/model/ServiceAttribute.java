package app.model;

/**
 * Without SerializedName, Gson uses these exact constant names as the JSON values.
 */
public enum ServiceAttribute
{
    /**
     * Тип доступа
     */
    access,
    /**
     * Тип финансового освоения
     */
    paymentType,
    /**
     * Возрастная градация
     */
    ageCategory,
    /**
     * Временной лимит
     */
    timelimit,
    /**
     * Продолжительность абонемента
     */
    duration,
    /**
     * Количественный лимит
     */
    quantityLimit,
    /**
     * Является ли купоном
     */
    couponPackage
}
