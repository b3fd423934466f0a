/*
 * Converts a Claim.Insurance model to and from a flat serializable form in which each primitive is
 * split into a plain value field and an underscore-prefixed Element field. toModel joins each pair
 * back into a typed primitive, and fromModel splits them apart again. Empty lists become null in
 * the flat form. coverage has no default, so it must always be supplied.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimInsuranceSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var sequence: Int? = null,
    public var _sequence: Element? = null,
    public var focal: Boolean? = null,
    public var _focal: Element? = null,
    @Serializable(with = IdentifierSerializer::class)
    public var identifier: Identifier? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var coverage: Reference,
    public var businessArrangement: String? = null,
    public var _businessArrangement: Element? = null,
    public var preAuthRef: List<String?>? = null,
    public var _preAuthRef: List<Element?>? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var claimResponse: Reference? = null,
) {
  /**
   * The !! on sequence and focal makes toModel throw if PositiveInt.of or Boolean.of returns null,
   * because the model requires both fields.
   */
  public fun toModel(): Claim.Insurance = Claim.Insurance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      focal = dev.ohs.fhir.model.r5.Boolean.of(focal, _focal)!!,
      identifier = identifier,
      coverage = coverage,
      businessArrangement = dev.ohs.fhir.model.r5.String.of(businessArrangement,
          _businessArrangement),
      preAuthRef = when {
        // When both lists are absent, the result is an empty list rather than null.
        preAuthRef == null && _preAuthRef == null -> listOf()
        else -> {
          // If only one list is present, the other is filled with the same number of nulls so
          // every entry still gets a partner. For example, two strings and no _preAuthRef become
          // the pairs (a, null) and (b, null).
          val preAuthRefInt = preAuthRef ?: List(_preAuthRef!!.size) { null }
          val _preAuthRefInt = _preAuthRef ?: List(preAuthRef!!.size) { null }
          // When both lists are present with different lengths, zip stops at the shorter one.
          preAuthRefInt.zip(_preAuthRefInt).map {
            dev.ohs.fhir.model.r5.String.of(it.first, it.second)!!
          }
        }
      },
      claimResponse = claimResponse,
  )

  public companion object {
    // A list is set to null when it is empty or every entry is null. Null elements in a kept
    // _preAuthRef become Element() so positions stay aligned with preAuthRef.
    public fun fromModel(model: Claim.Insurance): ClaimInsuranceSurrogate = ClaimInsuranceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        focal = model.focal.value,
        _focal = model.focal.toElement(),
        identifier = model.identifier,
        coverage = model.coverage,
        businessArrangement = model.businessArrangement?.value,
        _businessArrangement = model.businessArrangement?.toElement(),
        preAuthRef = model.preAuthRef.map { it.value }.takeUnless { values -> values.all { it == null } },
        _preAuthRef = model.preAuthRef.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element()
            },
        claimResponse = model.claimResponse,
    )
  }
}
