/*
 * Converts ClaimResponse.Insurance to and from a flat serializable form in which each FHIR
 * primitive is split into a plain value field and an underscore-prefixed Element field. fromModel
 * performs the split and toModel rejoins the pairs through each primitive type's of factory. Empty
 * extension lists are stored as null on the way out and turned back into empty lists on the way
 * in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean as FhirBoolean
import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.String as FhirString
import kotlinx.serialization.Serializable

/**
 * coverage is the only property without a default, so it must be supplied when the surrogate is
 * constructed.
 */
@Serializable
data class ClaimResponseInsuranceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var focal: Boolean? = null,
  var _focal: Element? = null,
  var coverage: Reference,
  var businessArrangement: String? = null,
  var _businessArrangement: Element? = null,
  var claimResponse: Reference? = null,
) {
  /**
   * sequence and focal are forced non-null with !!, so if their of call returns null this throws
   * NullPointerException. businessArrangement is allowed to stay null.
   */
  fun toModel(): ClaimResponse.Insurance =
    ClaimResponse.Insurance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      focal =
        FhirBoolean.of(
          value = focal,
          element = _focal,
        )!!,
      coverage = coverage,
      businessArrangement =
        FhirString.of(
          value = businessArrangement,
          element = _businessArrangement,
        ),
      claimResponse = claimResponse,
    )

  companion object {
    // When businessArrangement is absent, both its value and its element become null, while
    // sequence and focal are always copied.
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
