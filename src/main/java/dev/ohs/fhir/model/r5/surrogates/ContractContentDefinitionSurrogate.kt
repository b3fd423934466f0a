/*
 * Converts a contract's content definition between the domain model Contract.ContentDefinition and
 * a flat surrogate that kotlinx.serialization encodes. Nested types get their serializers per
 * field, each primitive travels as a plain value beside an underscore-named Element, and toModel
 * and fromModel map the same fields in opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input that lacks it fails, while every other member may be
 * absent. Each underscore-prefixed field holds the Element part of the like-named primitive, which
 * FHIR JSON sends apart from the value.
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
   * Lists default to empty through orEmpty, the date string is parsed by FhirDateTime.fromString
   * and joined with its Element, and the status code is looked up with
   * ContractPublicationStatus.fromCode. publicationStatus must be set: when it is null the !!
   * throws NullPointerException before the model is built.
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
    // Empty extension lists become null, which toModel's orEmpty turns back into empty lists; the
    // date goes out through its value's toString.
    fun fromModel(model: Contract.ContentDefinition): ContractContentDefinitionSurrogate =
      ContractContentDefinitionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
