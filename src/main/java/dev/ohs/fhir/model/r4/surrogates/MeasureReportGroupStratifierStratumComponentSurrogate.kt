/*
 * Converts between the stratum component model and a serializable surrogate whose required code
 * and value fields use their own serializers. The surrogate holds extension lists as nullable, and
 * toModel and fromModel map the lists in opposite directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MeasureReportGroupStratifierStratumComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var value: CodeableConcept
) {
  /**
   * Null extension lists, such as ones absent from decoded input, become empty lists, so the model
   * never receives null.
   */
  fun toModel() =
    MeasureReport.Group.Stratifier.Stratum.Component(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      code,
      value
    )

  companion object {
    // Empty extension lists are stored as null, which toModel turns back into empty lists, so a
    // round trip keeps them empty.
    fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Component) =
      MeasureReportGroupStratifierStratumComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value
      )
  }
}
