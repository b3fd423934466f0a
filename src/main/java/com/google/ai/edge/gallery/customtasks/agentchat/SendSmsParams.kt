package com.google.ai.edge.gallery.customtasks.agentchat

import com.squareup.moshi.JsonClass

/**
 * Arguments of the agent chat's send-SMS action. Property names are the JSON keys as written,
 * snake_case included.
 */
@JsonClass(generateAdapter = true)
data class SendSmsParams(
  val phone_number: String,
  val sms_body: String,
)
