/*
 * Carries a MeasureReport stratum component between the domain model and a kotlinx-serializable
 * form, with extension and CodeableConcept fields using their dedicated serializers. Lists are
 * nullable here but non-null in the model, so conversion translates null to empty and back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MeasureReportGroupStratifierStratumComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var `value`: CodeableConcept,
) {
  /**
   * Absent extension lists become empty lists; code and value are required in both types and pass
   * through unchanged.
   */
  public fun toModel(): MeasureReport.Group.Stratifier.Stratum.Component =
    MeasureReport.Group.Stratifier.Stratum.Component(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      `value` = `value`,
    )

  public companion object {
    // Empty lists become null, so a model-to-surrogate-to-model round trip still yields empty
    // lists.
    public fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Component):
        MeasureReportGroupStratifierStratumComponentSurrogate = MeasureReportGroupStratifierStratumComponentSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      `value` = model.`value`,
    )
  }
}
