/*
 * Converts the Parameters resource between the model and its JSON shape. It carries id, meta,
 * implicitRules, language and the parameter list. It has no narrative, contained or extension
 * properties, so no such keys are decoded or written here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Parameters
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.ParametersParameterSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty object decodes to a Parameters with an empty
 * parameter list.
 */
@Serializable
internal data class ParametersSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var parameter: List<@Serializable(with = ParametersParameterSerializer::class) Parameters.Parameter>? = null,
) {
  /**
   * implicitRules and language are rebuilt from their value and Element pairs. A missing parameter
   * key gives an empty list.
   */
  fun toModel(): Parameters =
    Parameters(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      parameter = parameter.orEmpty(),
    )

  companion object {
    // An empty parameter list is mapped to null so it is treated like an absent key.
    fun fromModel(model: Parameters): ParametersSurrogate =
      ParametersSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        parameter = model.parameter.takeIf { it.isNotEmpty() },
      )
  }
}
