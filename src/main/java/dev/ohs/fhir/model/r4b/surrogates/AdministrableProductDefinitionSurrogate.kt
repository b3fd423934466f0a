/*
 * Converts an AdministrableProductDefinition model to and from a flat form that
 * kotlinx.serialization can encode and decode. Each primitive field (implicitRules, language,
 * status) is kept as a raw string plus an underscore-prefixed Element holding its extra data.
 * toModel joins each pair back through Uri.of, Code.of or Enumeration.of. The usual path is
 * fromModel before encoding and toModel after decoding. Complex values such as meta, text,
 * references and the nested Property and RouteOfAdministration types pass through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded document may leave out any key; only status is
 * later required, by toModel.
 */
@Serializable
internal data class AdministrableProductDefinitionSurrogate(
  val id: String? = null,
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val identifier: List<Identifier>? = null,
  val status: String? = null,
  val _status: Element? = null,
  val formOf: List<Reference>? = null,
  val administrableDoseForm: CodeableConcept? = null,
  val unitOfPresentation: CodeableConcept? = null,
  val producedFrom: List<Reference>? = null,
  val ingredient: List<CodeableConcept>? = null,
  val device: Reference? = null,
  val property: List<AdministrableProductDefinition.Property>? = null,
  val routeOfAdministration: List<AdministrableProductDefinition.RouteOfAdministration>? = null,
) {
  /**
   * Rebuilds the model from the decoded fields, turning each null list into an empty list, so the
   * model's lists are never null. A round trip of an empty list gives an empty list again. status
   * must be present: if it is null, status!! throws a NullPointerException before
   * PublicationStatus.fromCode is reached, and no model is built.
   */
  fun toModel(): AdministrableProductDefinition =
    AdministrableProductDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      formOf = formOf ?: emptyList(),
      administrableDoseForm = administrableDoseForm,
      unitOfPresentation = unitOfPresentation,
      producedFrom = producedFrom ?: emptyList(),
      ingredient = ingredient ?: emptyList(),
      device = device,
      property = property ?: emptyList(),
      routeOfAdministration = routeOfAdministration ?: emptyList()
    )

  /**
   * fromModel splits each primitive into its value and the Element from toElement. For status it
   * reads model.status.value?.code, so a status with no value gives a null string while _status
   * still carries its element.
   */
  companion object {
    // Empty lists are stored as null so that they are left out when serialized.
    fun fromModel(model: AdministrableProductDefinition): AdministrableProductDefinitionSurrogate =
      AdministrableProductDefinitionSurrogate(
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
        formOf = model.formOf.takeIf { it.isNotEmpty() },
        administrableDoseForm = model.administrableDoseForm,
        unitOfPresentation = model.unitOfPresentation,
        producedFrom = model.producedFrom.takeIf { it.isNotEmpty() },
        ingredient = model.ingredient.takeIf { it.isNotEmpty() },
        device = model.device,
        property = model.property.takeIf { it.isNotEmpty() },
        routeOfAdministration = model.routeOfAdministration.takeIf { it.isNotEmpty() }
      )
  }
}
