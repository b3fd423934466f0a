package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * StructureDefinitionMappingSurrogate
 *
 * An external specification that the content is mapped to.

 *
 *
 * @property id Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces.
 * @property extension May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * @property modifierExtension May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource  or DomainResource  (including cannot change the meaning of modifierExtension  itself).
 * @property identity An Internal id that is used to identify this mapping set when specific mappings are made.
 * @property uri An absolute URI that identifies the specification that this mapping is expressed to.
 * @property name A name for the specification that is being mapped to.
 * @property comment Comments about this mapping, including version notes, issues, scope limitations, and other important notes for usage.
 */
@Serializable
data class StructureDefinitionMappingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identity: String? = null,
  var _identity: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Converts this surrogate to the actual [StructureDefinition.Mapping].
   *
   * @return The converted [StructureDefinition.Mapping] instance.
   */
  fun toModel(): StructureDefinition.Mapping =
    StructureDefinition.Mapping(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identity = Id.of(identity, _identity)!!,
      uri = Uri.of(uri, _uri),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
    )

  /**
   * fromModel is the inverse of toModel. Empty extension lists become null here, and toModel turns
   * null back into an empty list, so an empty list survives a round trip either way. Each
   * primitive is split into its plain value and an underscore-prefixed Element. This follows the
   * FHIR JSON form, where the underscore property carries the primitive's id and extensions.
   * Optional primitives (uri, name, comment) leave both fields null when the model value is
   * absent. identity is always taken from the model. toModel applies !! to the result of Id.of, so
   * if that call returns null for a surrogate, toModel throws NullPointerException instead of
   * building a Mapping.
   */
  companion object {
    /**
     * Builds a [StructureDefinitionMappingSurrogate] with properties
     * from the [StructureDefinition.Mapping].
     */
    fun fromModel(model: StructureDefinition.Mapping): StructureDefinitionMappingSurrogate =
      StructureDefinitionMappingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identity = model.identity.value,
        _identity = model.identity.toElement(),
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
