/*
 * Converts a verification-result attestation between its model form and a flat serializable form,
 * in both directions. Each primitive field is split into a plain value and an underscore-prefixed
 * Element that carries that value's own metadata. toModel rebuilds the model from these pairs, and
 * fromModel splits the model back into them. Lists are null in this form but empty in the model,
 * so an empty list is written as null rather than as [].
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * Complex fields go through their named serializers, while date and the two certificates are
 * stored as plain strings next to their Element companions.
 */
@Serializable
public data class VerificationResultAttestationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) public var who: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) public var onBehalfOf: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var communicationMethod: CodeableConcept? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var sourceIdentityCertificate: String? = null,
  public var _sourceIdentityCertificate: Element? = null,
  public var proxyIdentityCertificate: String? = null,
  public var _proxyIdentityCertificate: Element? = null,
  @Serializable(with = SignatureSerializer::class) public var proxySignature: Signature? = null,
  @Serializable(with = SignatureSerializer::class) public var sourceSignature: Signature? = null,
) {
  /**
   * Null lists become emptyList(), so the model never holds a null list. The date string is parsed
   * by FhirDate.fromString and then merged with _date by Date.of. The certificates use the fully
   * qualified model String type because a bare String in this file means kotlin.String.
   */
  public fun toModel(): VerificationResult.Attestation =
    VerificationResult.Attestation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      who = who,
      onBehalfOf = onBehalfOf,
      communicationMethod = communicationMethod,
      date = Date.of(FhirDate.fromString(date), _date),
      sourceIdentityCertificate =
        dev.ohs.fhir.model.r5.String.of(sourceIdentityCertificate, _sourceIdentityCertificate),
      proxyIdentityCertificate =
        dev.ohs.fhir.model.r5.String.of(proxyIdentityCertificate, _proxyIdentityCertificate),
      proxySignature = proxySignature,
      sourceSignature = sourceSignature,
    )

  public companion object {
    // A model with no extensions gives extension = null, and toModel turns that back into
    // emptyList(). The date is split into its toString() text and its toElement() metadata, which
    // Date.of joins again on the way back.
    public fun fromModel(model: VerificationResult.Attestation): VerificationResultAttestationSurrogate =
      VerificationResultAttestationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        who = model.who,
        onBehalfOf = model.onBehalfOf,
        communicationMethod = model.communicationMethod,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        sourceIdentityCertificate = model.sourceIdentityCertificate?.value,
        _sourceIdentityCertificate = model.sourceIdentityCertificate?.toElement(),
        proxyIdentityCertificate = model.proxyIdentityCertificate?.value,
        _proxyIdentityCertificate = model.proxyIdentityCertificate?.toElement(),
        proxySignature = model.proxySignature,
        sourceSignature = model.sourceSignature,
      )
  }
}
