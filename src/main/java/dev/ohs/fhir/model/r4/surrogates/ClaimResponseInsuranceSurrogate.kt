/*
 * Maps ClaimResponse.Insurance to and from a serializable shape. The sequence, focal flag and
 * businessArrangement primitives are split into value and underscore Element halves, while the
 * coverage and claimResponse references are carried unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * coverage has no default, so decoding fails without it. sequence and focal may decode as null,
 * but toModel requires both.
 */
@Serializable
internal data class ClaimResponseInsuranceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var focal: Boolean? = null,
  var _focal: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var coverage: Reference,
  var businessArrangement: String? = null,
  var _businessArrangement: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var claimResponse: Reference? = null,
) {
  /**
   * sequence and focal use !!, so a NullPointerException follows when PositiveInt.of or Boolean.of
   * returns null. The Boolean and String wrappers are written with full package names because the
   * plain names here resolve to Kotlin's own Boolean and String, which the property types use.
   */
  fun toModel(): ClaimResponse.Insurance =
    ClaimResponse.Insurance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      focal = dev.ohs.fhir.model.r4.Boolean.of(focal, _focal)!!,
      coverage = coverage,
      businessArrangement = dev.ohs.fhir.model.r4.String.of(businessArrangement, _businessArrangement),
      claimResponse = claimResponse,
    )

  companion object {
    // businessArrangement is optional, so safe calls leave both of its halves null when it is
    // absent. sequence and focal are read directly.
    fun fromModel(model: ClaimResponse.Insurance): ClaimResponseInsuranceSurrogate =
      ClaimResponseInsuranceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        focal = model.focal.value,
        _focal = model.focal.toElement(),
        coverage = model.coverage,
        businessArrangement = model.businessArrangement?.value,
        _businessArrangement = model.businessArrangement?.toElement(),
        claimResponse = model.claimResponse,
      )
  }
}
