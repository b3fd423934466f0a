/*
 * Maps a Claim.SupportingInfo to and from a flat form that kotlinx.serialization can encode. The
 * sequence is split into a plain Int and a separate Element in _sequence, and toModel joins them
 * back into a PositiveInt. Empty extension lists become null on the way out and come back as empty
 * lists, so a round trip keeps the model unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimSupportingInfoValueSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * category has no default, so decoding input that lacks it fails instead of producing a surrogate.
 */
@Serializable
public data class ClaimSupportingInfoSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = ClaimSupportingInfoTimingSerializer::class)
  var timing: Claim.SupportingInfo.Timing? = null,
  @Serializable(with = ClaimSupportingInfoValueSerializer::class)
  var value: Claim.SupportingInfo.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var reason: CodeableConcept? = null,
) {
  /**
   * The !! makes this throw when PositiveInt.of returns null, so no SupportingInfo is built
   * without a sequence.
   */
  public fun toModel(): Claim.SupportingInfo = Claim.SupportingInfo(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    category = category,
    code = code,
    timing = timing,
    value = value,
    reason = reason,
  )

  public companion object {
    // For example, a model with extension = emptyList() yields extension = null here, and toModel
    // restores emptyList().
    public fun fromModel(model: Claim.SupportingInfo): ClaimSupportingInfoSurrogate =
      ClaimSupportingInfoSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
