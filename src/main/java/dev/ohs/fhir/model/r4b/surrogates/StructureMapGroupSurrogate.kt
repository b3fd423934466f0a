/*
 * Mirrors a structure map group as a flat serializable record, the form used for encoding and
 * decoding. Each primitive is split into a plain value field and an underscore-prefixed Element
 * field built from the same model value. fromModel flattens a model group into this record.
 * toModel rebuilds the model group from it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupInputSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field extends_ is read and written under the key extends. Every field defaults to null, so
 * absent keys decode without error.
 */
@Serializable
public data class StructureMapGroupSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  @SerialName("extends") public var extends_: String? = null,
  public var _extends: Element? = null,
  public var typeMode: String? = null,
  public var _typeMode: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var input: List<@Serializable(StructureMapGroupInputSerializer::class)
  StructureMap.Group.Input>? = null,
  public var rule: List<@Serializable(StructureMapGroupRuleSerializer::class)
  StructureMap.Group.Rule>? = null,
) {
  public companion object {
    /**
     * Empty model lists are stored as null here, and toModel turns null back into an empty list.
     */
    public fun fromModel(model: StructureMap.Group): StructureMapGroupSurrogate {
      return StructureMapGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        extends_ = model.extends?.value,
        _extends = model.extends?.toElement(),
        typeMode = model.typeMode.value?.code,
        _typeMode = model.typeMode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        input = model.input.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
      )
    }
  }

  /**
   * Id.of and Enumeration.of each combine a value with its companion Element. The !! on name
   * throws if Id.of returns null, and typeMode!! throws when no type-mode code was decoded.
   */
  public fun toModel(): StructureMap.Group = StructureMap.Group(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    name = Id.of(value = name, element = _name)!!,
    extends = Id.of(value = extends_, element = _extends),
    typeMode =
        Enumeration.of(value = StructureMap.StructureMapGroupTypeMode.fromCode(typeMode!!), element =
        _typeMode),
    documentation = dev.ohs.fhir.model.r4b.String.of(value = documentation, element =
        _documentation),
    input = input ?: emptyList(),
    rule = rule ?: emptyList(),
  )
}
