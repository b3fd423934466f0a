/*
 * Converts between Encounter.ClassHistory and a serializable form whose lists may be null.
 * fromModel turns empty extension lists into null, and toModel turns null back into empty lists,
 * so absent and empty lists come back the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * `class` and period have no defaults, so decoding input that lacks either field fails.
 */
@Serializable
internal data class EncounterClassHistorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class) var `class`: Coding,
  @Serializable(with = PeriodSerializer::class) var period: Period
) {
  /**
   * Null extension lists become empty lists; the other fields pass through unchanged.
   */
  fun toModel() =
    Encounter.ClassHistory(
      id = id,
      `extension` = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      `class` = `class`,
      period = period
    )

  companion object {
    // ifEmpty { null } gives null for an empty list and keeps a non-empty list as is.
    fun fromModel(model: Encounter.ClassHistory) =
      EncounterClassHistorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        `class` = model.`class`,
        period = model.period
      )
  }
}
