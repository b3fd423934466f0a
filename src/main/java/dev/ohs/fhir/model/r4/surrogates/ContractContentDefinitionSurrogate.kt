package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractContentDefinitionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var subType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var publisher: Reference? = null,
  var publicationDate: String? = null,
  var _publicationDate: Element? = null,
  var publicationStatus: String? = null,
  var _publicationStatus: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
) {
  /**
   * publicationStatus!! throws a NullPointerException when the input lacks it.
   * FhirDateTime.fromString is called even when publicationDate is null.
   */
  fun toModel(): Contract.ContentDefinition =
    Contract.ContentDefinition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      subType = subType,
      publisher = publisher,
      publicationDate = DateTime.of(FhirDateTime.fromString(publicationDate), _publicationDate),
      publicationStatus = Enumeration.of(Contract.ContractPublicationStatus.fromCode(publicationStatus!!), _publicationStatus),
      copyright = Markdown.of(copyright, _copyright),
    )

  companion object {
    // publicationStatus is read without a safe call because the model always holds one. Its code
    // may still be null, and then only _publicationStatus is filled. The date leaves as its
    // toString text.
    fun fromModel(model: Contract.ContentDefinition): ContractContentDefinitionSurrogate =
      ContractContentDefinitionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        subType = model.subType,
        publisher = model.publisher,
        publicationDate = model.publicationDate?.value?.toString(),
        _publicationDate = model.publicationDate?.toElement(),
        publicationStatus = model.publicationStatus.value?.code,
        _publicationStatus = model.publicationStatus.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
      )
  }
}
