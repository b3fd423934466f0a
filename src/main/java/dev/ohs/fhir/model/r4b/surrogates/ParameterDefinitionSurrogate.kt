/*
 * Maps a parameter definition between its model form, where each primitive is a wrapper object,
 * and a serializable form. The serializable form splits each primitive into a plain value and an
 * underscore-prefixed Element that holds its id and extensions, as FHIR JSON does. Decoding fills
 * the surrogate and toModel rebuilds the wrappers; fromModel does the reverse before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.ParameterDefinition
import kotlinx.serialization.Serializable

@Serializable
data class ParameterDefinitionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var use: String? = null,
  var _use: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
) {
  /**
   * use and type are required. Both are forced with !!, so a surrogate missing either throws
   * NullPointerException here. Each code goes through fromCode to pick its enum constant, and
   * Enumeration.of then pairs that constant with the matching Element.
   */
  fun toModel(): ParameterDefinition = ParameterDefinition(
    id = this@ParameterDefinitionSurrogate.id,
    extension = extension.orEmpty(),
    name = Code.of(name, _name),
    use = Enumeration.of(ParameterDefinition.OperationParameterUse.fromCode(use!!), _use),
    min = Integer.of(min, _min),
    max = dev.ohs.fhir.model.r4b.String.of(max, _max),
    documentation = dev.ohs.fhir.model.r4b.String.of(documentation, _documentation),
    type = Enumeration.of(dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes.fromCode(type!!), _type),
    profile = Canonical.of(profile, _profile),
  )

  companion object {
    // use and type are read without a null check on the wrapper, only on its value, because the
    // model always carries them. Every other primitive may be absent, and then both of its halves
    // are null.
    fun fromModel(model: ParameterDefinition): ParameterDefinitionSurrogate = ParameterDefinitionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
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
      _profile = model.profile?.toElement(),
    )
  }
}
