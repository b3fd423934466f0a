/*
 * Converts a Consent verification between its domain model and a flat serializable form, where
 * each primitive value and its metadata Element travel in separate parallel fields. toModel
 * rebuilds the model, turning absent lists into empty ones and merging each value with its
 * element; fromModel splits them apart again, turning empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ConsentVerificationSurrogate(
    public var id: String? = null,
    public var `extension`: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension:
        List<@Serializable(ExtensionSerializer::class) Extension>? =
        null,
    public var verified: Boolean? = null,
    public var _verified: Element? = null,
    public var verificationType: @Serializable(CodeableConceptSerializer::class) CodeableConcept? =
        null,
    public var verifiedBy: @Serializable(ReferenceSerializer::class) Reference? = null,
    public var verifiedWith: @Serializable(ReferenceSerializer::class) Reference? = null,
    public var verificationDate: List<String?>? = null,
    public var _verificationDate: List<Element?>? = null,
) {
  public fun toModel(): Consent.Verification = Consent.Verification(
      id = id,
      `extension` = `extension` ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      verified = dev.ohs.fhir.model.r5.Boolean.of(verified, _verified)!!,
      verificationDate = when {
        // If only one of the parallel date lists is present, the other is padded with nulls to the
        // same length so every entry survives the zip; with verificationDate null and two
        // elements, the result has two dates with null values.
        verificationDate != null || _verificationDate != null -> {
          val valuesList = verificationDate ?: List(_verificationDate!!.size) { null }
          val elementsList =
              _verificationDate ?: List(verificationDate!!.size) { null }
          // When both lists are present but differ in length, zip keeps only as many pairs as the
          // shorter list.
          valuesList.zip(elementsList).map { (value, element) ->
             DateTime.of(FhirDateTime.fromString(value), element)!!
          }.toList()
        }
        else -> emptyList()
      },
      verificationType = verificationType,
      verifiedBy = verifiedBy,
      verifiedWith = verifiedWith,
  )

  public companion object {
    public fun fromModel(model: Consent.Verification): ConsentVerificationSurrogate =
        ConsentVerificationSurrogate(
            id = model.id,
            `extension` = model.`extension`.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            verified = model.verified.value,
            _verified = model.verified.toElement(),
            verificationDate = model.verificationDate.map { it.value?.toString() }.toList().takeIf {
              // The values list is kept only if at least one date has a value; otherwise the field
              // becomes null.
              it.any { it != null }
            },
            _verificationDate = model.verificationDate.map { it.toElement() }.takeIf {
              // The element list is dropped when every toElement result is null; otherwise nulls
              // become empty Element() so positions stay aligned with the values list.
              it.any { it != null }
            }?.map { it ?: Element() }?.toList(),
            verificationType = model.verificationType,
            verifiedBy = model.verifiedBy,
            verifiedWith = model.verifiedWith,
        )
  }
}
