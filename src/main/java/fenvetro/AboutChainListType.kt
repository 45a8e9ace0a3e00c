/*
 * Gives Gson the full type ArrayList<Service> for parsing service lists.
 */
package fenvetro

import app.model.Service

/**
 * The anonymous-style subclass keeps the element type that erasure would drop.
 */
class AboutChainListType: com.google.gson.reflect.TypeToken<ArrayList<Service>>()
