/*
 * Converts a Claim.SupportingInfo to and from a flat form that kotlinx.serialization can encode.
 * fromModel splits the positive-int sequence into a raw Int and a sibling _sequence Element, and
 * stores empty extension lists as null. toModel reverses both steps and rebuilds the model. The
 * CodeableConcept fields and the choice-typed timing and value are handed over unchanged, with
 * their own serializers doing the encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoTimingSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimSupportingInfoValueSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except category has a null default, so keys absent from the input decode as null;
 * category has no default, so decoding input without it fails.
 */
@Serializable
public data class ClaimSupportingInfoSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var category: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  @Serializable(with = ClaimSupportingInfoTimingSerializer::class) public var timing: Claim.SupportingInfo.Timing? = null,
  @Serializable(with = ClaimSupportingInfoValueSerializer::class) public var `value`: Claim.SupportingInfo.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var reason: CodeableConcept? = null,
) {
  public fun toModel(): Claim.SupportingInfo {
    val id = id
    val extension = extension ?: emptyList()
    val modifierExtension = modifierExtension ?: emptyList()
    // Joins the raw number and its Element back into one PositiveInt; the !! throws
    // NullPointerException when of returns null, so a supporting info whose sequence yields
    // nothing cannot be built.
    val sequence = PositiveInt.of(sequence, _sequence)!!
    val category = category
    val code = code
    val timing = timing
    val value = value
    val reason = reason
    return Claim.SupportingInfo(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      sequence = sequence,
      category = category,
      code = code,
      timing = timing,
      `value` = `value`,
      reason = reason,
    )
  }

  public companion object {
    public fun fromModel(model: Claim.SupportingInfo): ClaimSupportingInfoSurrogate {
      val id = model.id
      // An empty list is stored as null, and toModel maps null back to an empty list, so an empty
      // list survives the round trip.
      val extension = model.extension.ifEmpty {
        null
      }
      val modifierExtension = model.modifierExtension.ifEmpty {
        null
      }
      // The raw value and toElement together carry both the number and any id or extensions
      // attached to it.
      val sequence = model.sequence.value
      val _sequence = model.sequence.toElement()
      val category = model.category
      val code = model.code
      val timing = model.timing
      val `value` = model.value
      val reason = model.reason
      return ClaimSupportingInfoSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        sequence = sequence,
        _sequence = _sequence,
        category = category,
        code = code,
        timing = timing,
        `value` = `value`,
        reason = reason,
      )
    }
  }
}
