/*
 * Carries a calendar event's title, description and begin/end times as JSON-mapped strings.
 */
package com.google.ai.edge.gallery.customtasks.agentchat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCalendarEventParams(
  val title: String,
  val description: String,
  val begin_time: String,
  val end_time: String,
)
