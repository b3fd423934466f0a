/*
 * Converts an element definition constraint between the model type and a flat serializable form
 * that holds each primitive field as a raw value plus an underscore-prefixed Element. toModel
 * rebuilds each typed field by passing that pair to the type's of factory. fromModel splits each
 * typed field back into its value and its toElement() result.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import kotlinx.serialization.Serializable

/**
 * Each nullable pair, such as key and _key, stands for a single model field; the id and extension
 * fields map straight across.
 */
@Serializable
public data class ElementDefinitionConstraintSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var key: String? = null,
  public var _key: Element? = null,
  public var requirements: String? = null,
  public var _requirements: Element? = null,
  public var severity: String? = null,
  public var _severity: Element? = null,
  public var suppress: Boolean? = null,
  public var _suppress: Element? = null,
  public var human: String? = null,
  public var _human: Element? = null,
  public var expression: String? = null,
  public var _expression: Element? = null,
  public var source: String? = null,
  public var _source: Element? = null,
) {
  /**
   * Key, severity and human are required: a null severity string, or a null result from Id.of or
   * String.of, throws NullPointerException. A null extension list becomes an empty list.
   */
  public fun toModel(): ElementDefinition.Constraint =
    ElementDefinition.Constraint(
      id = id,
      extension = extension.orEmpty(),
      key = Id.of(key, _key)!!,
      requirements = Markdown.of(requirements, _requirements),
      severity = Enumeration.of(ElementDefinition.ConstraintSeverity.fromCode(severity!!),
          _severity),
      suppress = dev.ohs.fhir.model.r5.Boolean.of(suppress, _suppress),
      human = dev.ohs.fhir.model.r5.String.of(human, _human)!!,
      expression = dev.ohs.fhir.model.r5.String.of(expression, _expression),
      source = Canonical.of(source, _source),
    )

  public companion object {
    // An empty extension list is stored as null, the reverse of orEmpty in toModel. Severity is
    // stored as its enum code string.
    public fun fromModel(model: ElementDefinition.Constraint): ElementDefinitionConstraintSurrogate
        = ElementDefinitionConstraintSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      key = model.key .value,
      _key = model.key.toElement(),
      requirements = model.requirements?.value,
      _requirements = model.requirements?.toElement(),
      severity = model.severity .value?.code,
      _severity = model.severity.toElement(),
      suppress = model.suppress?.value,
      _suppress = model.suppress?.toElement(),
      human = model.human .value,
      _human = model.human.toElement(),
      expression = model.expression?.value,
      _expression = model.expression?.toElement(),
      source = model.source?.value,
      _source = model.source?.toElement(),
    )
  }
}
