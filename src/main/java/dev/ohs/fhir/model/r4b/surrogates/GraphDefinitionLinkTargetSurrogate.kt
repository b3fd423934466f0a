/*
 * Converts a GraphDefinition.Link.Target to and from a flat serializable form in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field holding
 * that value's id and extensions. fromModel turns empty lists into null, and toModel turns null
 * lists back into empty ones. Together they make the round trip that the model's serializer needs.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.GraphDefinition
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.GraphDefinitionLinkTargetCompartmentSerializer
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so kotlinx.serialization can decode input that
 * leaves out any key.
 */
@Serializable
public data class GraphDefinitionLinkTargetSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var type: kotlin.String? = null,
  public var _type: Element? = null,
  public var params: kotlin.String? = null,
  public var _params: Element? = null,
  public var profile: kotlin.String? = null,
  public var _profile: Element? = null,
  public var compartment:
    List<
      @Serializable(with = GraphDefinitionLinkTargetCompartmentSerializer::class)
      GraphDefinition.Link.Target.Compartment
    >? =
    null,
  public var link: List<@Serializable(with = GraphDefinitionLinkSerializer::class) GraphDefinition.Link>? =
    null,
) {
  public companion object {
    /**
     * The model's type is read without a null check, unlike params and profile, and is stored as
     * the code of its ResourceType value, while its Element part goes into _type.
     */
    public fun fromModel(model: GraphDefinition.Link.Target): GraphDefinitionLinkTargetSurrogate =
      GraphDefinitionLinkTargetSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        params = model.params?.value,
        _params = model.params?.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        compartment = model.compartment.takeIf { it.isNotEmpty() },
        link = model.link.takeIf { it.isNotEmpty() },
      )
  }

  /**
   * A surrogate with a null type throws a NullPointerException at type!!, so type must be set
   * before calling this. Each value is recombined with its matching underscore Element through the
   * type's of factory.
   */
  public fun toModel(): GraphDefinition.Link.Target =
    GraphDefinition.Link.Target(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type =
        Enumeration.of(
          ResourceType.fromCode(type!!),
          _type,
        ),
      params = dev.ohs.fhir.model.r4b.String.of(params, _params),
      profile = Canonical.of(profile, _profile),
      compartment = compartment ?: listOf(),
      link = link ?: listOf(),
    )
}
