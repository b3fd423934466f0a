/*
 * Converts an Organization between its model form and a flat serializable form, in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field, and each
 * list is nullable. Per-field serializers are chosen through the annotations on the class
 * properties. On read, toModel merges each value with its Element and turns absent lists into
 * empty ones. On write, fromModel reverses this: it splits the primitives and drops empty lists to
 * null so they can be left out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Organization
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.OrganizationQualificationSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input deserializes as null. The
 * properties are mutable vars, so the surrogate can still be changed after it is built.
 */
@Serializable
internal data class OrganizationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var contact: List<@Serializable(with = ExtendedContactDetailSerializer::class) ExtendedContactDetail>? = null,
  @Serializable(with = ReferenceSerializer::class) var partOf: Reference? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var qualification:
    List<@Serializable(with = OrganizationQualificationSerializer::class) Organization.Qualification>? = null,
) {
  /**
   * Each primitive is rebuilt by passing its value and its Element to the target type's of method.
   * Every null list becomes an empty list, so the model always holds lists rather than nulls.
   */
  fun toModel(): Organization =
    Organization(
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
      type = type ?: emptyList(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      alias =
        if (this.alias == null && _alias == null) {
          // Both sides being null means there are no aliases. Otherwise zip stops at the shorter
          // list, so three values with two elements give two aliases.
          emptyList()
        } else {
          // A missing side is padded with nulls so values and elements pair up by index.
          (this.alias ?: List(_alias!!.size) { null })
            .zip(_alias ?: List(this.alias!!.size) { null }) { value, element ->
              dev.ohs.fhir.model.r5.String.of(value, element)!!
            }
        },
      description = Markdown.of(description, _description),
      contact = contact ?: emptyList(),
      partOf = partOf,
      endpoint = endpoint ?: emptyList(),
      qualification = qualification ?: emptyList(),
    )

  /**
   * Holds the reverse conversion, from the model back to the surrogate.
   */
  companion object {
    // Each empty list becomes null so the field can be left out. For alias, the values are kept
    // only if at least one is non-null, and the same test applies to the elements. Null elements
    // are then replaced by an empty Element() to keep positions aligned. For example, elements
    // [e1, null] become [e1, Element()], and values [null, "B"] stay as they are.
    fun fromModel(model: Organization): OrganizationSurrogate =
      OrganizationSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        type = model.type.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        alias = model.alias.map { it.value }.let { if (it.any { it != null }) it else null },
        _alias =
          model.alias
            .map { it.toElement() }
            .let { if (it.any { it != null }) it else null }
            ?.map { it ?: Element() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        partOf = model.partOf,
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
        qualification = model.qualification.takeIf { it.isNotEmpty() },
      )
  }
}
