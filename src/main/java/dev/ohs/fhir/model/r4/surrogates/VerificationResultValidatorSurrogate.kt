/*
 * Converts a FHIR R4 verification-result validator to and from a serializable shape and back. In
 * that shape the identity certificate is split into a plain value and an `_identityCertificate`
 * element, and absent extension lists are null. `toModel` rebuilds the model from this shape, and
 * `fromModel` builds this shape from the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class VerificationResultValidatorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var organization: Reference,
  var identityCertificate: String? = null,
  var _identityCertificate: Element? = null,
  @Serializable(with = SignatureSerializer::class) var attestationSignature: Signature? = null,
) {

  /**
   * Null extension lists become empty lists. `String.of` rejoins the certificate value with its
   * element.
   */
  fun toModel() =
    VerificationResult.Validator(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      organization = organization,
      identityCertificate =
        dev.ohs.fhir.model.r4.String.of(identityCertificate, _identityCertificate),
      attestationSignature = attestationSignature,
    )

  companion object {
    // Empty lists are stored as null, the inverse of `orEmpty` in `toModel`, so a round trip keeps
    // them empty.
    fun fromModel(model: VerificationResult.Validator) =
      with(model) {
        // The certificate's value and its element are read from the same nullable field, so both
        // are null when it is absent.
        VerificationResultValidatorSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          organization = organization,
          identityCertificate = model.identityCertificate?.value,
          _identityCertificate = model.identityCertificate?.toElement(),
          attestationSignature = attestationSignature,
        )
      }
  }
}
