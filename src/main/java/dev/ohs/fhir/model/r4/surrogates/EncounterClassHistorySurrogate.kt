/*
 * Maps an encounter class-history entry between its serializable surrogate and the model. The
 * required class Coding and Period are copied unchanged. Extension lists that are null become
 * empty on the way in, and empty lists become null on the way out, so the written form carries no
 * empty arrays.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterClassHistorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class)
  var `class`: Coding,
  @Serializable(with = PeriodSerializer::class)
  var period: Period,
) {
  fun toModel(): Encounter.ClassHistory =
    Encounter.ClassHistory(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      `class` = `class`,
      period = period,
    )

  companion object {
    fun fromModel(model: Encounter.ClassHistory): EncounterClassHistorySurrogate =
      EncounterClassHistorySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        `class` = model.`class`,
        period = model.period,
      )
  }
}
