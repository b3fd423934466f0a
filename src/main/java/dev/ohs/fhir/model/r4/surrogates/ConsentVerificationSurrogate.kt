/*
 * Converts between the serializable form of a consent verification entry and the
 * Consent.Verification model. Primitive fields travel as a raw value plus an underscore-prefixed
 * Element holding that value's id and extensions. toModel joins each pair and fromModel splits
 * them. Extension lists that are empty are written as null and read back as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ConsentVerificationSurrogate(
  public var id: String? = null,
  public var `extension`: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var verified: Boolean? = null,
  public var _verified: Element? = null,
  public var verifiedWith: Reference? = null,
  public var verificationDate: String? = null,
  public var _verificationDate: Element? = null,
) {
  /**
   * The !! makes toModel throw when Boolean.of yields null for the verified pair, while a null
   * verificationDate simply passes through.
   */
  public fun toModel(): Consent.Verification = Consent.Verification(
    id = id,
    `extension` = `extension` ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    verified = dev.ohs.fhir.model.r4.Boolean.of(verified, _verified)!!,
    verifiedWith = verifiedWith,
    verificationDate = DateTime.of(FhirDateTime.fromString(verificationDate), _verificationDate),
  )

  public companion object {
    // The date is written as its value's string, which FhirDateTime.fromString parses again in
    // toModel.
    public fun fromModel(model: Consent.Verification): ConsentVerificationSurrogate =
        ConsentVerificationSurrogate(
      id = model.id,
      `extension` = model.`extension`.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      verified = model.verified.value,
      _verified = model.verified.toElement(),
      verifiedWith = model.verifiedWith,
      verificationDate = model.verificationDate?.value?.toString(),
      _verificationDate = model.verificationDate?.toElement(),
    )
  }
}
