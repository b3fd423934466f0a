/*
 * Converts a ParameterDefinition to and from a flat, serializable form where each primitive is
 * split into a plain value field and a matching underscore-prefixed Element field. toModel rejoins
 * each pair, and the companion's fromModel splits them apart again. The use and type fields must
 * be set before toModel is called.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer from these properties, and the extension entries
 * go through ExtensionSerializer.
 */
@Serializable
public data class ParameterDefinitionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var use: String? = null,
  public var _use: Element? = null,
  public var min: kotlin.Int? = null,
  public var _min: Element? = null,
  public var max: String? = null,
  public var _max: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var profile: String? = null,
  public var _profile: Element? = null
) {
  /**
   * Each value and underscore pair is merged through its type's of function. The use and type
   * codes are resolved with fromCode after a !! assertion, so a null use or type throws
   * NullPointerException. A null extension becomes an empty list.
   */
  public fun toModel(): ParameterDefinition = ParameterDefinition(
    id = id,
    extension = extension.orEmpty(),
    name = Code.of(name, _name),
    use = Enumeration.of(ParameterDefinition.OperationParameterUse.fromCode(use!!), _use),
    min = dev.ohs.fhir.model.r4.Integer.of(min, _min),
    max = dev.ohs.fhir.model.r4.String.of(max, _max),
    documentation = dev.ohs.fhir.model.r4.String.of(documentation, _documentation),
    type = Enumeration.of(FHIRAllTypes.fromCode(type!!), _type),
    profile = Canonical.of(profile, _profile)
  )

  public companion object {
    // An empty extension list is stored as null, and toModel turns that back into an empty list.
    public fun fromModel(model: ParameterDefinition): ParameterDefinitionSurrogate =
        ParameterDefinitionSurrogate(
        id = model.id,
        extension = model.extension?.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        use = model.use.value?.code,
        _use = model.use.toElement(),
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement()
      )
  }
}
