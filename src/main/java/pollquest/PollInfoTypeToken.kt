package pollquest

import app.model.PollInfo
import com.google.gson.reflect.TypeToken

/** The answer type of the PollInfo request. */
class PollInfoTypeToken : TypeToken<PollInfo>()
