package app.model;

/**
 * Without SerializedName, Gson uses these exact constant names as the JSON values.
 */
public enum CodeStatus
{
    /**
     * Активен
     */
    active,
    /**
     * Неактивен
     */
    inactive,
    /**
     * Уже использован
     */
    used,
    /**
     * Передан
     */
    transmitted
}
