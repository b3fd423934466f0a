/*
 * Converts an AdministrableProductDefinition model to and from a flat serializable shape, and
 * back. In that shape each primitive wrapper is held as a raw value paired with an underscore
 * field for its element data. fromModel splits each wrapper into the two fields, and toModel joins
 * each pair again through the matching of factory. Lists go both ways in the same manner: an empty
 * model list becomes null in the surrogate, and a null surrogate list becomes an empty model list.
 * As a result, an absent list and an empty list look the same once converted.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionRouteOfAdministrationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Serializable form of [AdministrableProductDefinition] in which primitive values and their elements are kept in
 * separate fields.
 */
@Serializable
internal data class AdministrableProductDefinitionSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var formOf: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var administrableDoseForm: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  var unitOfPresentation: CodeableConcept? = null,
  var producedFrom: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var ingredient: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class)
  var device: Reference? = null,
  var description: String? = null,
  var _description: Element? = null,
  var property:
    List<@Serializable(AdministrableProductDefinitionPropertySerializer::class) AdministrableProductDefinition.Property>? =
    null,
  var routeOfAdministration:
    List<
      @Serializable(AdministrableProductDefinitionRouteOfAdministrationSerializer::class)
      AdministrableProductDefinition.RouteOfAdministration
    >? =
    null
) {
  // Rebuilds the model from the surrogate fields. Uri.of, Code.of and Markdown.of each take a
  // value together with its element, so metadata kept in an underscore field is rejoined with its
  // value. Nullable lists are replaced with emptyList(), so the model never receives a null list.
  // Meta, text, the CodeableConcept fields and device are passed through unchanged.
  fun toModel(): AdministrableProductDefinition {
    // Status is the only field read with a non-null assertion. A surrogate whose status is null
    // throws a NullPointerException here, before PublicationStatus.fromCode is reached. A present
    // code string is turned into the enum and wrapped together with _status.
    return AdministrableProductDefinition(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      status = Enumeration.of(PublicationStatus.fromCode(this.status!!), this._status),
      formOf = this.formOf ?: emptyList(),
      administrableDoseForm = this.administrableDoseForm,
      unitOfPresentation = this.unitOfPresentation,
      producedFrom = this.producedFrom ?: emptyList(),
      ingredient = this.ingredient ?: emptyList(),
      device = this.device,
      description = Markdown.of(this.description, this._description),
      property = this.property ?: emptyList(),
      routeOfAdministration = this.routeOfAdministration ?: emptyList()
    )
  }

  companion object {
    /**
     * Splits each primitive wrapper into its value and toElement() result, using safe calls so
     * that a null wrapper leaves both fields null. Status is read without a safe call because the
     * model's wrapper is not optional. Only its value may be absent, and an absent value gives a
     * null status code.
     */
    fun fromModel(model: AdministrableProductDefinition): AdministrableProductDefinitionSurrogate {
      // ifEmpty { null } stores an empty list as null. For example, a model with no extensions
      // gives extension = null here, and toModel turns that back into emptyList(), so the round
      // trip keeps the list empty.
      return AdministrableProductDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        formOf = model.formOf.ifEmpty { null },
        administrableDoseForm = model.administrableDoseForm,
        unitOfPresentation = model.unitOfPresentation,
        producedFrom = model.producedFrom.ifEmpty { null },
        ingredient = model.ingredient.ifEmpty { null },
        device = model.device,
        description = model.description?.value,
        _description = model.description?.toElement(),
        property = model.property.ifEmpty { null },
        routeOfAdministration = model.routeOfAdministration.ifEmpty { null }
      )
    }
  }
}
