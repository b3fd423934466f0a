/*
 * Converts between the BodyStructure model and a flat, serializable shape of it. In that shape
 * each primitive field is split into a raw value plus an underscore-prefixed Element, and each
 * list may be null. toModel builds the model by joining each value/Element pair through the
 * matching primitive type's of function and by replacing null lists with empty ones. fromModel
 * takes the model apart the opposite way. The two directions mirror each other field by field, so
 * a field added to one side needs the same handling in the other. Only patient has no default and
 * must always be supplied.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.BodyStructure
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 *  Record details about an anatomical structure.
 */
@Serializable
data class BodyStructureSurrogate(
  /**
   * logical id of this artifact
   */
  var id: String? = null,

  /**
   * Metadata about the resource
   */
  var meta: Meta? = null,

  /**
   * A set of rules under which this content was created
   */
  var implicitRules: String? = null,

  var _implicitRules: Element? = null,

  /**
   * Language of the resource content
   */
  var language: String? = null,

  var _language: Element? = null,

  /**
   * Text summary of the resource, for human interpretation
   */
  var text: Narrative? = null,

  /**
   * Contained, inline Resources
   */
  var contained: kotlin.collections.List<Resource>? = null,

  /**
   * Additional Content defined by implementations
   */
  var extension: kotlin.collections.List<Extension>? = null,

  /**
   * Extensions that cannot be ignored
   */
  var modifierExtension: kotlin.collections.List<Extension>? = null,

  /**
   * Bodystructure identifier
   */
  var identifier: kotlin.collections.List<Identifier>? = null,

  /**
   * Whether this record is in active use
   */
  var active: kotlin.Boolean? = null,

  var _active: Element? = null,

  /**
   * Kind of Structure
   */
  var morphology: CodeableConcept? = null,

  /**
   * Body site
   */
  var location: CodeableConcept? = null,

  /**
   * Body site modifier
   */
  var locationQualifier: kotlin.collections.List<CodeableConcept>? = null,

  /**
   * Text description
   */
  var description: kotlin.String? = null,

  var _description: Element? = null,

  /**
   * Attached images
   */
  var image: kotlin.collections.List<Attachment>? = null,

  /**
   * Who this is about
   */
  var patient: Reference
) {
  /**
   * Fields without a primitive wrapper, such as meta, text, morphology and patient, are handed to
   * the model as the same objects without conversion. For example, a surrogate whose identifier is
   * null yields a model whose identifier is an empty list.
   */
  fun toModel() = BodyStructure(
    id = this.id,
    meta = this.meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = this.text,
    contained = this.contained ?: emptyList(),
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    identifier = this.identifier ?: emptyList(),
    active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
    morphology = this.morphology,
    location = this.location,
    locationQualifier = this.locationQualifier ?: emptyList(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    image = this.image ?: emptyList(),
    patient = this.patient,
  )

  companion object {
    // Reverses toModel, and list fields that are empty become null. So a model with no images
    // gives image = null, and a later toModel turns that back into an empty list.
    fun fromModel(model:BodyStructure) = this.run {
      // Each model primitive is read twice behind a safe call, once for its value and once through
      // toElement. When model.implicitRules is null, both locals stay null.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val active = model.active?.value
      val _active = model.active?.toElement()
      val description = model.description?.value
      val _description = model.description?.toElement()
      BodyStructureSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        identifier = model.identifier.takeUnless { it.isEmpty() },
        active = active,
        _active = _active,
        morphology = model.morphology,
        location = model.location,
        locationQualifier = model.locationQualifier.takeUnless { it.isEmpty() },
        description = description,
        _description = _description,
        image = model.image.takeUnless { it.isEmpty() },
        patient = model.patient,
      )
    }
  }
}
