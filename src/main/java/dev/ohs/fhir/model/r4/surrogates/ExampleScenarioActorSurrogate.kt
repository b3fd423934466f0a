package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.ExampleScenario
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import kotlinx.serialization.Serializable

/**
 * Serialized form of ExampleScenario.Actor. Each primitive is split into a value field and an
 * underscore-prefixed Element that holds that value's id and extensions. Every field is nullable,
 * so the absence of any one does not block decoding; required values are checked in toModel.
 */
@Serializable
internal data class ExampleScenarioActorSurrogate(
  /* Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces. */
  var id: String? = null,
  /* May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. */
  var extension: List<Extension>? = null,
  /* May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself). */
  var modifierExtension: List<Extension>? = null,
  /* ID or acronym of the actor. */
  var actorId: String? = null,
  var _actorId: Element? = null,
  /* The type of actor - person or system. */
  var type: String? = null,
  var _type: Element? = null,
  /* The name of the actor as shown in the page. */
  var name: String? = null,
  var _name: Element? = null,
  /* An explanation of who/what this specific actor is intended to represent. */
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * A missing type code throws NullPointerException through type!!, even when _type is present.
   * The same happens for actorId if String.of returns null. Null extension lists become empty
   * lists.
   */
  fun toModel(): ExampleScenario.Actor =
      ExampleScenario.Actor(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          actorId =
              dev.ohs.fhir.model.r4.String.of(
                  value = actorId,
                  element = _actorId,
              )!!,
          type =
              Enumeration.of(
                  value =
                      ExampleScenario.ExampleScenarioActorType.fromCode(
                          code = type!!,
                      ),
                  element = _type,
              ),
          name =
              dev.ohs.fhir.model.r4.String.of(
                  value = name,
                  element = _name,
              ),
          description =
              Markdown.of(
                  value = description,
                  element = _description,
              ),
      )

  companion object {
    // Empty extension lists are stored as null, so a round trip maps empty to null and back to
    // empty. An absent name or description leaves both its value and its Element null.
    fun fromModel(
      model: ExampleScenario.Actor,
    ): ExampleScenarioActorSurrogate =
        ExampleScenarioActorSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            actorId = model.actorId.value,
            _actorId = model.actorId.toElement(),
            type = model.type.value?.code,
            _type = model.type.toElement(),
            name = model.name?.value,
            _name = model.name?.toElement(),
            description = model.description?.value,
            _description = model.description?.toElement(),
        )
  }
}
