/*
 * Converts a Claim SupportingInfo model to and from a flat serializable form and back. fromModel
 * splits the sequence into a raw Int plus its Element metadata in _sequence, and turns empty
 * extension lists into null. toModel reverses both steps and rebuilds sequence from the two parts.
 * The remaining fields pass through unchanged, encoded by the named custom serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim.SupportingInfo
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimSupportingInfoValueSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * category is the only property without a default, so kotlinx.serialization fails to decode input
 * that lacks it.
 */
@Serializable
public data class ClaimSupportingInfoSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  var category: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(ClaimSupportingInfoTimingSerializer::class)
  var timing: SupportingInfo.Timing? = null,
  @Serializable(ClaimSupportingInfoValueSerializer::class)
  var value: SupportingInfo.Value? = null,
  @Serializable(CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
) {
  public companion object {
    /**
     * Both sequence fields come from the one model value, so toModel can put its value and
     * metadata back together.
     */
    public fun fromModel(model: SupportingInfo): ClaimSupportingInfoSurrogate {
      return ClaimSupportingInfoSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          sequence = model.sequence.value,
          _sequence = model.sequence.toElement(),
          category = model.category,
          code = model.code,
          timing = model.timing,
          value = model.value,
          reason = model.reason,
      )
    }
  }

  /**
   * Null extension lists become empty lists, which undoes fromModel's empty-to-null step. The !!
   * throws if PositiveInt.of returns null for the given sequence and _sequence.
   */
  public fun toModel(): SupportingInfo {
    return SupportingInfo(
        id = this.id,
        extension = this.extension ?: listOf(),
        modifierExtension = this.modifierExtension ?: listOf(),
        sequence = PositiveInt.of(this.sequence, this._sequence)!!,
        category = this.category,
        code = this.code,
        timing = this.timing,
        value = this.value,
        reason = this.reason,
    )
  }
}
