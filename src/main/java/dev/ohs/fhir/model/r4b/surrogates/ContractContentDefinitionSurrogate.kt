package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding fails when it is absent; every other property may be
 * missing.
 */
@Serializable
internal data class ContractContentDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var subType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var publisher: Reference? = null,
  var publicationDate: String? = null,
  var _publicationDate: Element? = null,
  var publicationStatus: String? = null,
  var _publicationStatus: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null lists.
   * publicationStatus!! throws NullPointerException when the status string is absent, which makes
   * that field required for conversion even though it is optional here.
   */
  fun toModel() =
    Contract.ContentDefinition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      subType = subType,
      publisher = publisher,
      publicationDate =
        DateTime.of(FhirDateTime.fromString(publicationDate), _publicationDate),
      publicationStatus =
        Enumeration.of(
          Contract.ContractResourcePublicationStatusCodes.fromCode(publicationStatus!!),
          _publicationStatus,
        ),
      copyright = Markdown.of(copyright, _copyright),
    )

  companion object {
    // Empty lists become null, the reverse of orEmpty in toModel. publicationStatus is read
    // without a null check, so its Element is always set, while its code string may still be null.
    fun fromModel(model: Contract.ContentDefinition) =
      ContractContentDefinitionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        subType = model.subType,
        publisher = model.publisher,
        publicationDate = model.publicationDate?.value?.toString(),
        _publicationDate = model.publicationDate?.toElement(),
        publicationStatus =
          model.publicationStatus.value?.code,
        _publicationStatus = model.publicationStatus.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
      )
  }
}
