/*
 * Maps a risk estimate between its model form and a flat serializable form for
 * kotlinx.serialization. Each primitive field of the model is split into a raw value property and
 * an underscore-prefixed `Element` property, and the optional lists are nullable here. `fromModel`
 * splits the model into this form before encoding. `toModel` joins the pairs back after decoding,
 * so a round trip keeps each primitive's value together with its element data.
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
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSerializer
import kotlinx.serialization.Serializable

/**
 * The value and underscore properties of each pair are filled and read together, and both stay
 * null when the model field is null.
 */
@Serializable
internal data class RiskEvidenceSynthesisRiskEstimateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class) var value: Double? = null,
  var _value: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var unitOfMeasure: CodeableConcept? = null,
  var denominatorCount: Int? = null,
  var _denominatorCount: Element? = null,
  var numeratorCount: Int? = null,
  var _numeratorCount: Element? = null,
  var precisionEstimate:
    List<
      @Serializable(with = RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSerializer::class)
      RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate
    >? = null,
) {
  /**
   * Missing lists become empty lists. Each value and element pair goes back into one typed
   * primitive through its `of` factory: `String`, `Decimal` or `Integer`. `type`, `unitOfMeasure`
   * and the precision estimates pass through unchanged.
   */
  fun toModel(): RiskEvidenceSynthesis.RiskEstimate =
    RiskEvidenceSynthesis.RiskEstimate(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      description = dev.ohs.fhir.model.r4.String.of(value = description, element = _description),
      type = type,
      value = Decimal.of(value = value, element = _value),
      unitOfMeasure = unitOfMeasure,
      denominatorCount =
        dev.ohs.fhir.model.r4.Integer.of(value = denominatorCount, element = _denominatorCount),
      numeratorCount =
        dev.ohs.fhir.model.r4.Integer.of(value = numeratorCount, element = _numeratorCount),
      precisionEstimate = precisionEstimate ?: listOf(),
    )

  companion object {
    // Empty lists become null, and `toModel` turns them back into empty lists. The decimal goes
    // through its string form to a `Double`, so a value of 0.25 becomes "0.25" and then 0.25.
    fun fromModel(model: RiskEvidenceSynthesis.RiskEstimate) =
      RiskEvidenceSynthesisRiskEstimateSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type,
        value = model.value?.value?.toString()?.toDouble(),
        _value = model.value?.toElement(),
        unitOfMeasure = model.unitOfMeasure,
        denominatorCount = model.denominatorCount?.value,
        _denominatorCount = model.denominatorCount?.toElement(),
        numeratorCount = model.numeratorCount?.value,
        _numeratorCount = model.numeratorCount?.toElement(),
        precisionEstimate = model.precisionEstimate.takeIf { it.isNotEmpty() },
      )
  }
}
