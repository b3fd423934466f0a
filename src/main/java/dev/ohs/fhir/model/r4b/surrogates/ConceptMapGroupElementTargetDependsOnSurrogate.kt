/*
 * Converts a ConceptMap DependsOn entry to and from a flat serializable form in which each FHIR
 * primitive is held as a raw string plus its underscore-prefixed Element. toModel joins each pair
 * back into a typed primitive, and fromModel splits it apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [ConceptMap.Group.Element.Target.DependsOn], with each primitive split into its
 * value and its underscore-prefixed element.
 */
@Serializable
public data class ConceptMapGroupElementTargetDependsOnSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var property: String? = null,
  public var _property: Element? = null,
  public var system: String? = null,
  public var _system: Element? = null,
  public var value: String? = null,
  public var _value: Element? = null,
  public var display: String? = null,
  public var _display: Element? = null,
) {
  /**
   * A null extension list becomes an empty list. property and value are required, so a null from
   * Uri.of or String.of for either one throws a NullPointerException through the !! assertion.
   */
  public fun toModel(): ConceptMap.Group.Element.Target.DependsOn =
    ConceptMap.Group.Element.Target.DependsOn(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      property = Uri.of(property, _property)!!,
      system = Canonical.of(system, _system),
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
      display = dev.ohs.fhir.model.r4b.String.of(display, _display),
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel's default. For example, no
    // extensions gives extension = null, and toModel turns that back into an empty list. An absent
    // system or display sets both its value and its element to null.
    public fun fromModel(
      model: ConceptMap.Group.Element.Target.DependsOn
    ): ConceptMapGroupElementTargetDependsOnSurrogate =
      ConceptMapGroupElementTargetDependsOnSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        property = model.property.value,
        _property = model.property.toElement(),
        system = model.system?.value,
        _system = model.system?.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
      )
  }
}
