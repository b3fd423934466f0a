/*
 * Converts a Claim.Insurance to and from a flat serializable form. In that form each primitive is
 * split into a plain value field and an underscore-prefixed Element field. fromModel splits each
 * primitive with value and toElement, and toModel joins each pair again through the type's of
 * function. Lists become null when empty and are read back as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * coverage is the only parameter without a default, so decoding needs it; every other field may be
 * absent.
 */
@Serializable
public data class ClaimInsuranceSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: kotlin.Int? = null,
  var _sequence: Element? = null,
  var focal: kotlin.Boolean? = null,
  var _focal: Element? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference,
  var businessArrangement: kotlin.String? = null,
  var _businessArrangement: Element? = null,
  var preAuthRef: List<kotlin.String?>? = null,
  var _preAuthRef: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class) var claimResponse: Reference? = null
) {
  public fun toModel(): Claim.Insurance {
    val mId = id
    val mExtension = this.extension ?: emptyList()
    val mModifierExtension = this.modifierExtension ?: emptyList()
    // The !! turns a null result from of into an exception, so sequence and focal are never null
    // in the model.
    val mSequence = PositiveInt.of(sequence, _sequence)!!
    val mFocal = Boolean.of(focal, _focal)!!
    val mIdentifier = identifier
    val mCoverage = coverage
    val mBusinessArrangement = String.of(businessArrangement, _businessArrangement)
    // When both lists are absent the result is empty. When only one list is present, the other is
    // filled with nulls of the same length, so two values and no elements become the pairs (v1,
    // null) and (v2, null).
    val mPreAuthRef =
      if (preAuthRef == null && _preAuthRef == null) emptyList()
      else {
        // Pad the missing side with nulls so values and elements can be paired up
        val placeHolder = preAuthRef ?: List(_preAuthRef!!.size) { null }
        val _placeholder = _preAuthRef ?: List(preAuthRef!!.size) { null }
        // zip stops at the shorter list, so if both lists are present with different lengths the
        // extra entries are dropped.
        placeHolder.zip(_placeholder).map { String.of(it.first, it.second)!! }.toList()
      }
    val mClaimResponse = claimResponse
    return Claim.Insurance(
      id = mId,
      extension = mExtension,
      modifierExtension = mModifierExtension,
      sequence = mSequence,
      focal = mFocal,
      identifier = mIdentifier,
      coverage = mCoverage,
      businessArrangement = mBusinessArrangement,
      preAuthRef = mPreAuthRef,
      claimResponse = mClaimResponse
    )
  }

  public companion object {
    /**
     * Only primitives are split; identifier, coverage and claimResponse are passed through
     * unchanged.
     */
    public fun fromModel(model: Claim.Insurance): ClaimInsuranceSurrogate {
      val mId = model.id
      // Empty lists become null here, and toModel turns null back into an empty list.
      val mExtension = model.extension.ifEmpty { null }
      val mModifierExtension = model.modifierExtension.ifEmpty { null }
      val mSequence = model.sequence.value
      val mSequence_ = model.sequence.toElement()
      val mFocal = model.focal.value
      val mFocal_ = model.focal.toElement()
      val mIdentifier = model.identifier
      val mCoverage = model.coverage
      val mBusinessArrangement = model.businessArrangement?.value
      val mBusinessArrangement_ = model.businessArrangement?.toElement()
      // all returns true on an empty list, so an empty preAuthRef gives null, just as a list of
      // entries that all lack a value does.
      val mPreAuthRef =
        model.preAuthRef.map { it.value }.toList().takeUnless { values -> values.all { it == null } }
      val mPreAuthRef_ =
        model.preAuthRef.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }
      val mClaimResponse = model.claimResponse
      // Null entries in _preAuthRef become an empty Element, which keeps that list index-aligned
      // with preAuthRef.
      return ClaimInsuranceSurrogate(
        id = mId,
        extension = mExtension,
        modifierExtension = mModifierExtension,
        sequence = mSequence,
        _sequence = mSequence_,
        focal = mFocal,
        _focal = mFocal_,
        identifier = mIdentifier,
        coverage = mCoverage,
        businessArrangement = mBusinessArrangement,
        _businessArrangement = mBusinessArrangement_,
        preAuthRef = mPreAuthRef,
        _preAuthRef = mPreAuthRef_?.map { it ?: Element() }?.toList(),
        claimResponse = mClaimResponse
      )
    }
  }
}
