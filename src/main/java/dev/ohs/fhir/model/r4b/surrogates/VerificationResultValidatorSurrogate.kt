/*
 * Mirrors a verification result validator in a flat serializable shape and converts between it and
 * the model type. The identity certificate is split into a plain string and a sibling
 * underscore-prefixed element. toModel rejoins them through String.of, and fromModel splits them
 * again. Extension lists are nullable here but non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.VerificationResult
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * organization is the only property without a default, so decoding input that lacks it fails.
 */
@Serializable
data class VerificationResultValidatorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var organization: Reference,
  var identityCertificate: String? = null,
  var _identityCertificate: Element? = null,
  @Serializable(
    with = SignatureSerializer::class,
  )
  var attestationSignature: Signature? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them.
   */
  fun toModel(): VerificationResult.Validator {
    return VerificationResult.Validator(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      organization = organization,
      identityCertificate =
        dev.ohs.fhir.model.r4b.String.of(identityCertificate, _identityCertificate),
      attestationSignature = attestationSignature,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, and a null identityCertificate leaves both certificate
     * fields null.
     */
    fun fromModel(model: VerificationResult.Validator): VerificationResultValidatorSurrogate {
      return VerificationResultValidatorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        organization = model.organization,
        identityCertificate = model.identityCertificate?.value,
        _identityCertificate = model.identityCertificate?.toElement(),
        attestationSignature = model.attestationSignature,
      )
    }
  }
}
