/*
 * Converts a ManufacturedItemDefinition resource to and from a flat shape that
 * kotlinx.serialization can encode and decode. Each primitive value is split into two fields: a
 * plain value field and an underscore-prefixed Element carrying its extra data. toModel rejoins
 * each pair through the `of` factories, while fromModel splits them again with value and
 * toElement(). Null lists become empty lists on the way in, and empty lists become null on the way
 * out. Nested types go through the serializers named in the field annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.MarketingStatus
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ManufacturedItemDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.MarketingStatusSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * manufacturedDoseForm is the only property without a default, so decoding fails when it is
 * absent. status is declared nullable here, but toModel requires it. contained has no serializer
 * annotation, so its elements use whatever serializer Resource resolves to.
 */
@Serializable
public data class ManufacturedItemDefinitionSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var `_implicitRules`: Element? = null,
  var language: String? = null,
  var `_language`: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var `_status`: Element? = null,
  var name: String? = null,
  var `_name`: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var manufacturedDoseForm: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class) var unitOfPresentation: CodeableConcept? = null,
  var manufacturer: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var marketingStatus: List<@Serializable(MarketingStatusSerializer::class) MarketingStatus>? = null,
  var ingredient: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var property:
      List<@Serializable(ManufacturedItemDefinitionPropertySerializer::class) ManufacturedItemDefinition.Property>? =
      null,
  var component:
      List<@Serializable(ManufacturedItemDefinitionComponentSerializer::class) ManufacturedItemDefinition.Component>? =
      null
) {
  // status!! throws NullPointerException when status is null, even if _status is set. Every other
  // field tolerates absence: each null list becomes an empty list. For example, an input with
  // manufacturer null and ingredient holding one concept yields an empty manufacturer list and a
  // one-item ingredient list. Scalar fields keep their nulls and pass through to the `of`
  // factories together with their Element partners.
  public fun toModel(): ManufacturedItemDefinition = ManufacturedItemDefinition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, `_implicitRules`),
    language = Code.of(language, `_language`),
    text = text,
    contained = contained ?: listOf(),
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    identifier = identifier ?: listOf(),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), `_status`),
    name = dev.ohs.fhir.model.r5.String.of(name, `_name`),
    manufacturedDoseForm = manufacturedDoseForm,
    unitOfPresentation = unitOfPresentation,
    manufacturer = manufacturer ?: listOf(),
    marketingStatus = marketingStatus ?: listOf(),
    ingredient = ingredient ?: listOf(),
    property = property ?: listOf(),
    component = component ?: listOf()
  )

  public companion object {
    // model.status is read without a null check, but its value may be null. In that case status is
    // null here and only _status carries data, so calling toModel on the result throws. Optional
    // primitives like name yield null for both halves when absent. The ifEmpty calls mean a model
    // with no identifiers produces identifier = null rather than an empty list.
    public fun fromModel(model: ManufacturedItemDefinition): ManufacturedItemDefinitionSurrogate =
        ManufacturedItemDefinitionSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      `_implicitRules` = model.implicitRules?.toElement(),
      language = model.language?.value,
      `_language` = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      status = model.status.value?.code,
      `_status` = model.status.toElement(),
      name = model.name?.value,
      `_name` = model.name?.toElement(),
      manufacturedDoseForm = model.manufacturedDoseForm,
      unitOfPresentation = model.unitOfPresentation,
      manufacturer = model.manufacturer.ifEmpty { null },
      marketingStatus = model.marketingStatus.ifEmpty { null },
      ingredient = model.ingredient.ifEmpty { null },
      property = model.property.ifEmpty { null },
      component = model.component.ifEmpty { null }
    )
  }
}
