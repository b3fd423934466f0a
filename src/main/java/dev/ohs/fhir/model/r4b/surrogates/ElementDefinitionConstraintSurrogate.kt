/*
 * Converts an ElementDefinition.Constraint to and from a flat serializable shape, following FHIR
 * JSON's split of each primitive into a plain value and an underscore-prefixed Element that
 * carries the primitive's own id and extensions. fromModel flattens a model before encoding.
 * toModel rebuilds the model after decoding by pairing each value with its twin.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that lacks any property; required ones
 * are checked only when toModel runs.
 */
@Serializable
public data class ElementDefinitionConstraintSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var key: String? = null,
  public var _key: Element? = null,
  public var requirements: String? = null,
  public var _requirements: Element? = null,
  public var severity: String? = null,
  public var _severity: Element? = null,
  public var human: String? = null,
  public var _human: Element? = null,
  public var expression: String? = null,
  public var _expression: Element? = null,
  public var xpath: String? = null,
  public var _xpath: Element? = null,
  public var source: String? = null,
  public var _source: Element? = null,
) {
  /**
   * key, severity and human are required: `!!` throws NullPointerException if severity is null, or
   * if Id.of or String.of returns null for key or human. A null extension list becomes an empty
   * list.
   */
  public fun toModel(): ElementDefinition.Constraint = ElementDefinition.Constraint(
            id = id,
            extension = extension.orEmpty(),
            key = Id.of(key, _key)!!,
            requirements = dev.ohs.fhir.model.r4b.String.of(requirements, _requirements),
            severity = Enumeration.of(ElementDefinition.ConstraintSeverity.fromCode(severity!!), _severity),
            human = dev.ohs.fhir.model.r4b.String.of(human, _human)!!,
            expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression),
            xpath = dev.ohs.fhir.model.r4b.String.of(xpath, _xpath),
            source = Canonical.of(source, _source),
          )

  public companion object {
    // An empty extension list is stored as null, so an empty list and an absent one encode alike.
    // Severity keeps only its enum code; its id and extensions go in _severity.
    public fun fromModel(model: ElementDefinition.Constraint): ElementDefinitionConstraintSurrogate =
        with(model) {
          ElementDefinitionConstraintSurrogate(
              id = id,
              extension = extension.ifEmpty { null },
              key = key.value,
              _key = key.toElement(),
              requirements = requirements?.value,
              _requirements = requirements?.toElement(),
              severity = severity.value?.code,
              _severity = severity.toElement(),
              human = human.value,
              _human = human.toElement(),
              expression = expression?.value,
              _expression = expression?.toElement(),
              xpath = xpath?.value,
              _xpath = xpath?.toElement(),
              source = source?.value,
              _source = source?.toElement(),
            )
        }
  }
}
