/*
 * Converts a consent verification entry between the model and a serializable surrogate, splitting
 * the verified flag and the verification date each into a value and an Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ConsentVerificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var verified: Boolean? = null,
  var _verified: Element? = null,
  var verifiedWith: Reference? = null,
  var verificationDate: String? = null,
  var _verificationDate: Element? = null,
) {
  /**
   * Boolean is fully qualified to reach the model type, since the plain name is kotlin.Boolean
   * here. The !! makes verified required and throws NullPointerException when of() returns null.
   */
  fun toModel(): Consent.Verification = Consent.Verification(
    id = this@ConsentVerificationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    verified = dev.ohs.fhir.model.r4b.Boolean.of(verified, _verified)!!,
    verifiedWith = verifiedWith,
    verificationDate = DateTime.of(FhirDateTime.fromString(verificationDate), _verificationDate),
  )

  companion object {
    // verified is non-null in the model, so its value and toElement() are read without ?. The
    // optional date goes through ?. and toString().
    fun fromModel(model: Consent.Verification): ConsentVerificationSurrogate = ConsentVerificationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      verified = model.verified.value,
      _verified = model.verified.toElement(),
      verifiedWith = model.verifiedWith,
      verificationDate = model.verificationDate?.value?.toString(),
      _verificationDate = model.verificationDate?.toElement(),
    )
  }
}
