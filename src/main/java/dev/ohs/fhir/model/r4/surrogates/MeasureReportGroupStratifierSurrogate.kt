/*
 * Maps MeasureReport.Group.Stratifier to and from a serializable surrogate with nullable fields.
 * Decoding fills the surrogate and then toModel builds the model, while encoding calls fromModel
 * first and then serializes the surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element is encoded by the named custom serializer instead of a generated one.
 */
@Serializable
public data class MeasureReportGroupStratifierSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var stratum:
    List<
      @Serializable(with = MeasureReportGroupStratifierStratumSerializer::class)
      MeasureReport.Group.Stratifier.Stratum
    >? =
    null,
) {
  /**
   * Any null list becomes an empty list, so the model never receives null lists.
   */
  public fun toModel(): MeasureReport.Group.Stratifier =
    MeasureReport.Group.Stratifier(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      code.orEmpty(),
      stratum.orEmpty(),
    )

  public companion object {
    public fun fromModel(model: MeasureReport.Group.Stratifier): MeasureReportGroupStratifierSurrogate {
      val id = model.id

      // An empty list becomes null, so an empty list gives null here and becomes an empty list
      // again after toModel.
      val extension = model.extension.ifEmpty { null }

      val modifierExtension = model.modifierExtension.ifEmpty { null }

      val code = model.code.ifEmpty { null }

      val stratum = model.stratum.ifEmpty { null }

      return MeasureReportGroupStratifierSurrogate(id, extension, modifierExtension, code, stratum)
    }
  }
}
