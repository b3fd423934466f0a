/*
 * Converts a GraphDefinition link target between its model class and a flat serializable form.
 * Each primitive is split into a plain value and an Element, and toModel joins each pair back
 * together. List fields are empty in the model but null in the surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.GraphDefinition
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Each underscore-named field holds the Element for the primitive of the same name, while
 * compartment and the nested link list stay as model types.
 */
@Serializable
internal data class GraphDefinitionLinkTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var params: String? = null,
  var _params: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  var compartment: List<GraphDefinition.Link.Target.Compartment>? = null,
  var link: List<GraphDefinition.Link>? = null
) {
  /**
   * Requires type to be set, since a null type throws at the !! before the resource type code is
   * looked up.
   */
  fun toModel(): GraphDefinition.Link.Target =
    GraphDefinition.Link.Target(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      type = Enumeration.of(ResourceType.fromCode(this.type!!), this._type),
      params = dev.ohs.fhir.model.r4.String.of(this.params, this._params),
      profile = Canonical.of(profile, _profile),
      compartment = this.compartment.orEmpty(),
      link = this.link.orEmpty()
    )

  companion object {
    // Empty lists become null here, and the orEmpty calls in toModel turn a null list back into an
    // empty one.
    fun fromModel(model: GraphDefinition.Link.Target): GraphDefinitionLinkTargetSurrogate =
      GraphDefinitionLinkTargetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty{ null },
        modifierExtension = model.modifierExtension.ifEmpty{ null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        params = model.params?.value,
        _params = model.params?.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        compartment = model.compartment.ifEmpty{ null },
        link = model.link.ifEmpty{ null }
      )
  }
}
