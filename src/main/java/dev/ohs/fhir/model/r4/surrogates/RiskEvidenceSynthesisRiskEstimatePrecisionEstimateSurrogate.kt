/*
 * Maps a FHIR R4 risk-estimate precision estimate between the domain model and a flat serializable
 * form. Each decimal field is split into a Double value and a matching underscore-prefixed
 * Element. The value and Element are serialized side by side, and toModel and fromModel rejoin or
 * split them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class) var level: Double? = null,
  var _level: Element? = null,
  @Serializable(with = DoubleSerializer::class) var from: Double? = null,
  var _from: Element? = null,
  @Serializable(with = DoubleSerializer::class) var to: Double? = null,
  var _to: Element? = null
) {
  /**
   * Rebuilds the model. Absent extension lists become empty lists, and each Decimal is built from
   * its value paired with its sibling Element.
   */
  fun toModel(): RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate {
    return RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      level = Decimal.of(value = level, element = _level),
      from = Decimal.of(value = from, element = _from),
      to = Decimal.of(value = to, element = _to)
    )
  }

  companion object {
    /**
     * Empty or null extension lists become null here, the reverse of orEmpty in toModel. Each
     * decimal is read through its string form, so a value printing as "0.95" yields 0.95, while
     * toElement carries its Element separately.
     */
    fun fromModel(model: RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate) =
      RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSurrogate(
        id = model.id,
        extension = model.extension.takeIf { !it.isNullOrEmpty() },
        modifierExtension = model.modifierExtension.takeIf { !it.isNullOrEmpty() },
        type = model.type,
        level = model.level?.value?.toString()?.toDouble(),
        _level = model.level?.toElement(),
        from = model.from?.value?.toString()?.toDouble(),
        _from = model.from?.toElement(),
        to = model.to?.value?.toString()?.toDouble(),
        _to = model.to?.toElement()
      )
  }
}
