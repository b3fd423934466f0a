package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Flat serializable shape of ClaimResponse.Insurance, with each primitive split into a value and
 * an underscore Element. Coverage is the only field without a default, so decoding fails when it
 * is absent.
 */
@Serializable
data class ClaimResponseInsuranceSurrogate (
    // Items from the <<BackboneElement>> structure definition.
  val id : String? = null,
     val extension : List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension : List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  
  // Items from the <<Insurance>> structure definition.
  // "sequence"
  val sequence : Int? = null,
  val _sequence : Element? = null,
  // "focal"
  val focal : Boolean? = null,
  val _focal : Element? = null,
  // "coverage"
@Serializable(with = ReferenceSerializer::class) val coverage : Reference,
  // "businessArrangement"
  val businessArrangement : String? = null,
  val _businessArrangement : Element? = null,
  // "claimResponse"
@Serializable(with = ReferenceSerializer::class) val claimResponse : Reference? = null,
)
{

  /**
   * The !! on sequence and focal throws when the of call yields null, making both required. Absent
   * extension lists become empty lists.
   */
  fun toModel() = ClaimResponse.Insurance(
      // Items from the <<BackboneElement>> structure definition.
  id = id, 
  extension = extension ?: listOf(), 
  modifierExtension = modifierExtension ?: listOf(), 
  // Items from the <<Insurance>> structure definition.
  // "sequence"
  sequence = PositiveInt.of(sequence, _sequence)!!, 
  // "focal"
  focal = dev.ohs.fhir.model.r4b.Boolean.of(focal, _focal)!!, 
  // "coverage"
coverage = coverage, 
  // "businessArrangement"
  businessArrangement = dev.ohs.fhir.model.r4b.String.of(businessArrangement, _businessArrangement), 
  // "claimResponse"
claimResponse = claimResponse
)

  companion object {
  
  // Empty extension lists become null here, which toModel turns back into empty lists. Each
  // primitive is split into its value and its toElement part.
  fun fromModel(model : ClaimResponse.Insurance) = ClaimResponseInsuranceSurrogate(
    // Items from the <<BackboneElement>> structure definition.
  id = model.id, 
extension = model.extension.ifEmpty { null }, 
modifierExtension = model.modifierExtension.ifEmpty { null }, 
    // Items from the <<Insurance>> structure definition.
    // "sequence"
  sequence = model.sequence.value, 
  _sequence = model.sequence.toElement(),
    // "focal"
  focal = model.focal.value, 
  _focal = model.focal.toElement(),
    // "coverage"
coverage = model.coverage, 
    // "businessArrangement"
  businessArrangement = model.businessArrangement?.value, 
  _businessArrangement = model.businessArrangement?.toElement(),
    // "claimResponse"
claimResponse = model.claimResponse
  )
  
  }
}
