/*
 * Converts a precision estimate of an effect estimate between the domain model and a flat
 * serializable surrogate. Each decimal field appears in the surrogate as two properties: a raw
 * Double and an underscore-prefixed Element. toModel joins each pair into one Decimal with
 * Decimal.of, and fromModel splits them apart again. Extension lists that are null in the
 * surrogate become empty in the model, and empty model lists become null.
 */
@file:UseSerializers(CodeableConceptSerializer::class, DoubleSerializer::class, ExtensionSerializer::class)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
internal data class EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var level: Double? = null,
  var _level: Element? = null,
  var from: Double? = null,
  var _from: Element? = null,
  var to: Double? = null,
  var _to: Element? = null,
) {
  fun toModel(): EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate {
    // An absent list becomes an empty list, so the model receives a non-null list here.
    val extension = extension.orEmpty()
    val modifierExtension = modifierExtension.orEmpty()
    // Each decimal is rebuilt from its numeric value together with its underscore-prefixed Element
    // partner.
    val level = Decimal.of(level, _level)
    val from = Decimal.of(from, _from)
    val to = Decimal.of(to, _to)
    return EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      type = type,
      level = level,
      from = from,
      to = to,
    )
  }

  companion object {
    fun fromModel(
      model: EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate,
    ): EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate {
      val id = model.id
      // takeIf turns an empty list into null, the reverse of orEmpty in toModel.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val type = model.type
      // The value passes through its string form: a value whose toString is "0.95" becomes the
      // Double 0.95. A null level leaves both level and _level null.
      val level = model.level?.value?.toString()?.toDouble()
      val _level = model.level?.toElement()
      val from = model.from?.value?.toString()?.toDouble()
      val _from = model.from?.toElement()
      val to = model.to?.value?.toString()?.toDouble()
      val _to = model.to?.toElement()
      return EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        type = type,
        level = level,
        _level = _level,
        from = from,
        _from = _from,
        to = to,
        _to = _to,
      )
    }
  }
}
