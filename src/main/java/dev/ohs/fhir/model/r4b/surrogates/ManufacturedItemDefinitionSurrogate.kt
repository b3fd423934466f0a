/*
 * Converts between the ManufacturedItemDefinition model and a flat serializable surrogate, in both
 * directions. Each primitive appears as a raw value plus an underscore-prefixed Element that
 * carries that value's element data. The model's empty lists become null in the surrogate, and
 * null lists become empty lists in the model. Decoding fills the surrogate and then calls toModel,
 * while encoding calls fromModel and then serializes the result.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.ManufacturedItemDefinition
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ManufacturedItemDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * manufacturedDoseForm is the only property without a default, so kotlinx.serialization fails to
 * decode input that omits it. Each other nullable property may be absent.
 */
@Serializable
internal data class ManufacturedItemDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var manufacturedDoseForm: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var unitOfPresentation: CodeableConcept? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var ingredient: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var property:
    List<
      @Serializable(with = ManufacturedItemDefinitionPropertySerializer::class)
      ManufacturedItemDefinition.Property
    >? =
    null,
) {
  /**
   * Each primitive is rebuilt by pairing its value with its underscore Element, as in
   * Uri.of(implicitRules, _implicitRules). Status is a precondition: if status is null, the
   * non-null assertion throws NullPointerException even when _status is set. Otherwise the code
   * string goes through PublicationStatus.fromCode and is wrapped with _status in an Enumeration.
   */
  fun toModel(): ManufacturedItemDefinition = ManufacturedItemDefinition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    `extension` = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    manufacturedDoseForm = manufacturedDoseForm,
    unitOfPresentation = unitOfPresentation,
    manufacturer = manufacturer ?: emptyList(),
    ingredient = ingredient ?: emptyList(),
    property = property ?: emptyList(),
  )

  /**
   * Holds the model-to-surrogate direction as a factory, because the constructor needs every field
   * given at once.
   */
  companion object {
    // takeIf turns an empty list into null, so an identifier list of size 0 is stored as null, and
    // toModel turns that back into an empty list. A null implicitRules or language leaves both its
    // value and its Element null, while status always gets an Element from toElement.
    fun fromModel(model: ManufacturedItemDefinition): ManufacturedItemDefinitionSurrogate = ManufacturedItemDefinitionSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeIf { it.isNotEmpty() },
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      manufacturedDoseForm = model.manufacturedDoseForm,
      unitOfPresentation = model.unitOfPresentation,
      manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
      ingredient = model.ingredient.takeIf { it.isNotEmpty() },
      property = model.property.takeIf { it.isNotEmpty() },
    )
  }
}
