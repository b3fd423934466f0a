/*
 * Converts VerificationResult.Validator to and from a flat serializable form. toModel rebuilds the
 * model and fromModel flattens it. The identity certificate is carried as a plain value plus an
 * underscore-prefixed Element, which String.of joins and value/toElement split apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * organization has no default, so decoding fails when it is absent, while every other field may be
 * missing.
 */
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
   * Missing extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel(): VerificationResult.Validator {
    return VerificationResult.Validator(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      organization = this.organization,
      identityCertificate =
        dev.ohs.fhir.model.r5.String.of(this.identityCertificate, this._identityCertificate),
      attestationSignature = this.attestationSignature,
    )
  }

  companion object {
    /**
     * Empty extension lists are turned back into null, so null and empty both end up as null in
     * the surrogate.
     */
    fun fromModel(model: VerificationResult.Validator): VerificationResultValidatorSurrogate {
      return VerificationResultValidatorSurrogate(
        id = model.id,
        extension = if (model.extension.isNullOrEmpty()) null else model.extension,
        modifierExtension =
          if (model.modifierExtension.isNullOrEmpty()) null else model.modifierExtension,
        organization = model.organization,
        identityCertificate = model.identityCertificate?.value,
        _identityCertificate = model.identityCertificate?.toElement(),
        attestationSignature = model.attestationSignature,
      )
    }
  }
}
