/*
 * Converts the FHIR claim insurance model to and from a flat serializable form in which each
 * primitive is split into a value field and an underscore-prefixed Element field. toModel rebuilds
 * Claim.Insurance by merging each pair, and fromModel splits a model back into pairs. Empty lists
 * become null on the way out and null back to empty on the way in.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.String as Str
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only coverage lacks a default, so it must be present when this is built or deserialized;
 * preAuthRef and _preAuthRef are parallel lists matched by index.
 */
@Serializable
internal data class ClaimInsuranceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var focal: Boolean? = null,
  var _focal: Element? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
  var businessArrangement: String? = null,
  var _businessArrangement: Element? = null,
  var preAuthRef: List<String?>? = null,
  var _preAuthRef: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class) var claimResponse: Reference? = null,
) {
  /**
   * The !! on sequence and focal throws if of returns null for that pair. For preAuthRef, a
   * missing list is padded with nulls to the other's size, so values ["A","B"] with no _preAuthRef
   * pair as ("A",null),("B",null); if both are present, zip stops at the shorter list.
   */
  fun toModel(): Claim.Insurance =
    Claim.Insurance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      focal = dev.ohs.fhir.model.r4b.Boolean.of(focal, _focal)!!,
      identifier = identifier,
      coverage = coverage,
      businessArrangement = Str.of(businessArrangement, _businessArrangement),
      preAuthRef =
        if (preAuthRef == null && _preAuthRef == null) emptyList()
        else
          (preAuthRef ?: List(_preAuthRef!!.size) { null }).zip(
            _preAuthRef ?: List(preAuthRef!!.size) { null },
          ) { value: String?, ele: Element? ->
            Str.of(value, ele)!!
          },
      claimResponse = claimResponse,
    )

  companion object {
    // Each list is set to null when every entry is null. Otherwise null elements become empty
    // Element() so indexes stay aligned: two refs where only the second has an element give
    // [Element(), e].
    fun fromModel(model: Claim.Insurance): ClaimInsuranceSurrogate =
      ClaimInsuranceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = (model.sequence)?.let { it.toElement() },
        focal = model.focal.value,
        _focal = (model.focal)?.let { it.toElement() },
        identifier = model.identifier,
        coverage = model.coverage,
        businessArrangement = (model.businessArrangement).let { it?.value },
        _businessArrangement = (model.businessArrangement)?.let { it.toElement() },
        preAuthRef =
          (model.preAuthRef)
            .let { it.map { it?.value } }
            .let { if (it.all { it == null }) null else it },
        _preAuthRef =
          (model.preAuthRef)
            .let { it.map { it?.toElement() } }
            .let { if (it.all { it == null }) null else it }
            ?.map { it ?: Element() },
        claimResponse = model.claimResponse,
      )
  }
}
