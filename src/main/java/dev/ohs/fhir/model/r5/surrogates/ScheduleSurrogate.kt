/*
 * Converts between the Schedule model and a flat serializable form in which each FHIR primitive is
 * split into a raw value field and a sibling underscore-prefixed Element field. Serialization
 * works on this surrogate, and toModel and fromModel are the only bridge to the model type.
 * toModel rejoins each value with its element and replaces absent lists with empty ones. fromModel
 * splits primitives apart again and turns empty lists into null, so absent and empty lists share
 * one serialized form.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Schedule
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [Schedule], holding primitive values and their elements separately.
 */
@Serializable
public data class ScheduleSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: List<Identifier>? = null,
  public var active: Boolean? = null,
  public var _active: Element? = null,
  public var serviceCategory: List<CodeableConcept>? = null,
  public var serviceType: List<CodeableReference>? = null,
  public var specialty: List<CodeableConcept>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var actor: List<Reference>? = null,
  public var planningHorizon: Period? = null,
  public var comment: String? = null,
  public var _comment: Element? = null,
) {
  /**
   * Each primitive is rebuilt by passing the value and its element together to the wrapper type's
   * of function. Boolean and String are written with their full package because the bare names
   * here mean Kotlin's own types, which the surrogate fields use.
   */
  public fun toModel(): Schedule = Schedule(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
    serviceCategory = serviceCategory ?: emptyList(),
    serviceType = serviceType ?: emptyList(),
    specialty = specialty ?: emptyList(),
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    actor = actor ?: emptyList(),
    planningHorizon = planningHorizon,
    comment = Markdown.of(comment, _comment),
  )

  /**
   * Holds the model-to-surrogate direction, so a surrogate can be built without an existing
   * instance.
   */
  public companion object {
    // The safe calls on optional primitives mean a null model field leaves both the value field
    // and its underscore element null.
    public fun fromModel(model: Schedule): ScheduleSurrogate = ScheduleSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained =
        model.contained.ifEmpty {
          // ifEmpty returns the list unchanged when it has items and null when it is empty. For
          // example, an empty contained list becomes null here, and toModel turns that null back
          // into an empty list.
          null
        },
      extension =
        model.extension.ifEmpty {
          null
        },
      modifierExtension =
        model.modifierExtension.ifEmpty {
          null
        },
      identifier =
        model.identifier.ifEmpty {
          null
        },
      active = model.active?.value,
      _active = model.active?.toElement(),
      serviceCategory =
        model.serviceCategory.ifEmpty {
          // The same empty-to-null rule applies to every list field.
          null
        },
      serviceType =
        model.serviceType.ifEmpty {
          null
        },
      specialty =
        model.specialty.ifEmpty {
          null
        },
      name = model.name?.value,
      _name = model.name?.toElement(),
      actor =
        model.actor.ifEmpty {
          // actor is the last list converted this way; the remaining single-valued fields are
          // copied or split as above.
          null
        },
      planningHorizon = model.planningHorizon,
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
    )
  }
}
